/*
 * Checks the clipboard and delete contributions against small in-memory models. Copy, cut and undo
 * run on an Ecore class, and delete runs on a UML class reached through a FlowerElementWrapper.
 * Each test builds its own EditingContext from a definition with an empty initialize. It adds the
 * model's resource to that context's resource set before any contribution runs. The contributions
 * receive only the selection, while the assertions read that context's clipboard and model.
 */
package com.elrovik.flower.mp.contributions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.RelationEntry;

public class ClipboardContributionsTest {

	@Test
	public void copyCutAndUndoRunOnTheSelectedElements() {
		// The empty initialize keeps the definition minimal; it is used only to build the adapter
		// factory and the context.
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		EditingContext context = new EditingContext(definition.createAdapterFactory(), definition);
		// The memory: URI is never saved by this test; the resource joins the context's resource
		// set before root is put into it.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/model.ecore"));
		context.getResourceSet().getResources().add(resource);
		EPackage root = EcoreFactory.eINSTANCE.createEPackage();
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName("Shape");
		root.getEClassifiers().add(eClass);
		resource.getContents().add(root);
		List<EClass> selection = Collections.singletonList(eClass);

		// Copy is checked by the name of the clipboard entry, not by instance, and must leave the
		// class in root.
		new CopyContribution().run(selection);
		assertEquals("Shape", ((EClass) context.getClipboard().iterator().next()).getName());
		assertTrue(root.getEClassifiers().contains(eClass));

		// Cut must both take the class out of root and put that same instance on the clipboard.
		new CutContribution().run(selection);
		assertFalse(root.getEClassifiers().contains(eClass));
		assertTrue(context.getClipboard().contains(eClass));

		// Undo gets the package rather than the cut class, which no longer has a container, and
		// must put eClass back into root.
		new UndoContribution().run(Collections.singletonList(root));
		assertTrue(root.getEClassifiers().contains(eClass));
	}

	@Test
	public void deleteRunsOnTheElementOfAWrapper() {
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		EditingContext context = new EditingContext(definition.createAdapterFactory(), definition);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/model.uml"));
		context.getResourceSet().getResources().add(resource);
		Package root = UMLFactory.eINSTANCE.createPackage();
		org.eclipse.uml2.uml.Class shape = root.createOwnedClass("Shape", false);
		resource.getContents().add(root);
		// The wrapper holds the UML class in a RelationEntry with null for the other arguments;
		// delete must report itself enabled for this selection and then remove shape from root's
		// packaged elements.
		List<FlowerElementWrapper> selection = Collections.singletonList(new FlowerElementWrapper(null, new RelationEntry(null, shape, true)));

		DeleteFlowerAction action = new DeleteFlowerAction();
		assertTrue(action.isEnabled(selection));
		action.run(selection);
		assertFalse(root.getPackagedElements().contains(shape));
	}
}
