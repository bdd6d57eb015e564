/*
 * Checks that ElementViewDescriptor.createView builds a node with three label children that all
 * point at the given element, and gives it bounds taken from the view context.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

class ElementViewDescriptorTest {

	@Test
	void elementNodeGetsItsThreeLabelChildrenAndBounds() {
		Node parent = NotationFactory.eINSTANCE.createNode();
		Element element = UMLFactory.eINSTANCE.createDataType();
		// The context arguments after the parent are 1, 2, 30 and 40, and the checks below show
		// that 2 becomes y and 30 becomes width.
		Node node = (Node) new ElementViewDescriptor(0, null, null, null).createView(new BoundedViewContext(parent, 1, 2, 30, 40), element, new CompoundCommand());
		assertEquals(3, node.getPersistentChildren().size());
		for (Object child : node.getPersistentChildren())
			assertSame(element, ((View) child).getRefElement());
		Bounds bounds = (Bounds) node.getLayoutConstraint();
		assertEquals(2, bounds.getY());
		assertEquals(30, bounds.getWidth());
	}
}
