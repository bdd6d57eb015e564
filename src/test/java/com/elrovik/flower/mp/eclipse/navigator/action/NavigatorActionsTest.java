package com.elrovik.flower.mp.eclipse.navigator.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.ElementRelations;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.command.PasteObjectCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

public class NavigatorActionsTest {

	@Test
	public void openDiagramIsEnabledOnlyForDiagrams() {
		Diagram diagram = (Diagram) NotationFactory.eINSTANCE.create(NotationPackage.eINSTANCE.getDiagram());
		NavigatorContext context = new NavigatorContext();
		OpenDiagramAction action = new OpenDiagramAction(context);
		context.setContext(new ActionContext(new StructuredSelection(diagram)));
		assertTrue(action.isEnabled());
		context.setContext(new ActionContext(new StructuredSelection(new Object[] { diagram, UMLFactory.eINSTANCE.createPackage() })));
		assertFalse(action.isEnabled());
	}

	@Test
	public void selectionGivesTheRelatedElementsOfWrappers() {
		Class source = UMLFactory.eINSTANCE.createClass();
		Class target = UMLFactory.eINSTANCE.createClass();
		FlowerElementWrapper wrapper = new FlowerElementWrapper(new ElementRelations(source),
				new RelationEntry(UMLFactory.eINSTANCE.createDependency(), target, false));
		assertEquals(new StructuredSelection(new Object[] { source, target }),
				NavigatorContext.adaptSelection(new StructuredSelection(new Object[] { source, wrapper })));
	}

	@Test
	public void pasteElementAddsACopyOfTheClipboardToTheSelectedPackage() {
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		Package pkg = UMLFactory.eINSTANCE.createPackage();
		Class copied = UMLFactory.eINSTANCE.createClass();
		copied.setName("A");
		domain.setClipboard(Collections.singletonList(copied));
		domain.getCommandStack().execute(new PasteObjectCommand(domain, pkg, null, 0));
		assertEquals(1, pkg.getPackagedElements().size());
		assertEquals("A", ((Class) pkg.getPackagedElements().get(0)).getName());
		domain.getCommandStack().undo();
		assertTrue(pkg.getPackagedElements().isEmpty());
	}
}
