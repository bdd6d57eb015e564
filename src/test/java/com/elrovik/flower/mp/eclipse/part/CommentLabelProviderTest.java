/*
 * Checks that a UML comment with no body gets an empty label from a CommentLabelProvider built
 * with a null argument.
 */
package com.elrovik.flower.mp.eclipse.part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

class CommentLabelProviderTest {

	@Test
	void aCommentWithoutABodyHasAnEmptyLabel() {
		assertEquals("", new CommentLabelProvider(null).getText(UMLFactory.eINSTANCE.createComment()));
	}
}
