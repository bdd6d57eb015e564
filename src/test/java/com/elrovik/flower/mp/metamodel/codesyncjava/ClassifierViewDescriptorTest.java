/*
 * Checks that ClassifierViewDescriptor.createView, given a null element, creates a node with three
 * children and a new element. That element goes into the packaged elements of the model that owns
 * the diagram, and the context height becomes the node's height.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;
import org.junit.jupiter.api.Test;

class ClassifierViewDescriptorTest {

	@Test
	void newClassifierNodeBringsItsElementAndCompartments() {
		// The editing context and the XMI resource give the model and the diagram a resource set,
		// and the new element is looked for in that model.
		EditingContext context = new EditingContext(new UMLItemProviderAdapterFactory(), null);
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("test.uml"));
		context.getResourceSet().getResources().add(resource);
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		Diagram diagram = (Diagram) EcoreUtil.create(NotationPackage.eINSTANCE.getDiagram());
		model.getPackagedElements().add(diagram);

		// A null element is passed, so the element the node refers to is one the descriptor
		// creates itself.
		Node node = (Node) new ClassifierViewDescriptor(0, null, null, null).createView(new BoundedViewContext(diagram, 1, 2, 30, 40), null, new CompoundCommand());
		assertEquals(3, node.getPersistentChildren().size());
		assertTrue(model.getPackagedElements().contains(node.getRefElement()));
		// The last context argument, 40, becomes the height of the node's bounds.
		assertEquals(40, ((Bounds) node.getLayoutConstraint()).getHeight());
	}
}
