/*
 * Covers the navigator actions one at a time: when open-diagram is enabled, how
 * NavigatorContext.adaptSelection unwraps relation wrappers, undoable paste of the clipboard into
 * a package, the context menu built from a definition's actions, and a multi-selection action run
 * in a view whose site answers null to everything. Each action reads its selection from a
 * NavigatorContext set from an ActionContext. The menu test creates an AdapterProvider for the
 * selected package before the menu is filled, without keeping a reference to it.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.ElementRelations;
import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.command.PasteObjectCommand;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

public class NavigatorActionsTest {

	@Test
	public void openDiagramIsEnabledOnlyForDiagrams() {
		Diagram diagram = (Diagram) NotationFactory.eINSTANCE.create(NotationPackage.eINSTANCE.getDiagram());
		NavigatorContext context = new NavigatorContext();
		OpenDiagramAction action = new OpenDiagramAction(context);
		// The action reads the selection from the shared context, so changing the context alone
		// changes whether it is enabled.
		context.setContext(new ActionContext(new StructuredSelection(diagram)));
		assertTrue(action.isEnabled());
		// A diagram together with any other element disables it.
		context.setContext(new ActionContext(new StructuredSelection(new Object[] { diagram, UMLFactory.eINSTANCE.createPackage() })));
		assertFalse(action.isEnabled());
	}

	@Test
	public void selectionGivesTheRelatedElementsOfWrappers() {
		Class source = UMLFactory.eINSTANCE.createClass();
		Class target = UMLFactory.eINSTANCE.createClass();
		FlowerElementWrapper wrapper = new FlowerElementWrapper(new ElementRelations(source),
				new RelationEntry(UMLFactory.eINSTANCE.createDependency(), target, false));
		// The plain class is kept and the wrapper is replaced by the target of its relation entry,
		// in the same position.
		assertEquals(new StructuredSelection(new Object[] { source, target }),
				NavigatorContext.adaptSelection(new StructuredSelection(new Object[] { source, wrapper })));
	}

	@Test
	public void pasteElementAddsACopyOfTheClipboardToTheSelectedPackage() {
		// The reflective factory supplies item providers for any EMF object, including the UML
		// ones used here; the command stack makes the undo below possible.
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		Package pkg = UMLFactory.eINSTANCE.createPackage();
		Class copied = UMLFactory.eINSTANCE.createClass();
		copied.setName("A");
		domain.setClipboard(Collections.singletonList(copied));
		// Executed through the stack so that undo reverts it; the test checks only the pasted
		// element's name, not its identity.
		domain.getCommandStack().execute(new PasteObjectCommand(domain, pkg, null, 0));
		assertEquals(1, pkg.getPackagedElements().size());
		assertEquals("A", ((Class) pkg.getPackagedElements().get(0)).getName());
		domain.getCommandStack().undo();
		assertTrue(pkg.getPackagedElements().isEmpty());
	}

	@Test
	public void theContextMenuOfAModelElementHoldsTheActionsOfItsDefinition() throws Exception {
		Package pkg = UMLFactory.eINSTANCE.createPackage();
		FlowerAction action = new FlowerAction() {
			public void run(List<?> selection) {
			}
		};
		FlowerAction group = new FlowerAction() {
			public void run(List<?> selection) {
			}
		};
		group.setSubActions(Collections.singletonList(action));
		// The definition holds a plain action and a group whose only sub-action is that same
		// action.
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		definition.getActions().add(action);
		definition.getActions().add(group);
		// Built for a file with loadResource overridden to return a resource holding pkg; the
		// instance itself is not kept.
		new AdapterProvider(definition, (IFile) resource(IFile.class, new File("project", "m.uml")), false) {
			protected Resource loadResource(URI uri) {
				Resource resource = new ResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(pkg);
				return resource;
			}
		};
		NavigatorContext context = new NavigatorContext();
		context.setContext(new ActionContext(new StructuredSelection(pkg)));
		MenuManager menu = new MenuManager();
		// The menu starts with the additions separator, so the definition's items land at indexes
		// 1 and 2 and the count is 3.
		menu.add(new Separator(ICommonMenuConstants.GROUP_ADDITIONS));

		context.fillDefinitionActions(menu);

		IContributionItem[] items = menu.getItems();
		assertEquals(3, items.length);
		// A plain action becomes an action item that wraps it, and a group becomes a nested menu
		// manager whose items wrap its sub-actions.
		assertEquals(action, ((FlowerActionWrapper) ((ActionContributionItem) items[1]).getAction()).getFlowerAction());
		assertEquals(group, ((ActionGroupMenuManager) items[2]).getFlowerAction());
		assertEquals(action, ((FlowerActionWrapper) ((ActionContributionItem) ((ActionGroupMenuManager) items[2]).getItems()[0]).getAction()).getFlowerAction());
	}

	@SuppressWarnings("unchecked")
	static <T> T returning(java.lang.Class<T> type, Object result) {
		return (T) Proxy.newProxyInstance(NavigatorActionsTest.class.getClassLoader(), new java.lang.Class<?>[] { type }, (proxy, method, args) -> result);
	}

	@Test
	public void aMultiSelectionActionWhoseActionGivesNoElementToSelectEndsNormally() {
		List<Object> ran = new ArrayList<Object>();
		FlowerActionContribution action = new FlowerActionContribution() {
			public void run(List<?> selection) {
				ran.add(selection);
			}
		};
		NavigatorContext context = new NavigatorContext() {
			public IViewPart getViewPart() {
				// The view part's methods all return a view site proxy whose own methods all
				// return null.
				return returning(IViewPart.class, returning(IViewSite.class, null));
			}
		};
		// An empty selection still runs the action once, and the call returns without an exception
		// even though the site gives nothing to select.
		new MultiSelectionAction(action, context).runOnSelection(Collections.emptyList());
		assertEquals(1, ran.size());
	}
}
