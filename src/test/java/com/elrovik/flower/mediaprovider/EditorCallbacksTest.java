/*
 * Checks the default text editing in EditorCallbacks. Selecting an element marks the editor busy
 * and shows its features as name=value lines, and edited text sets those features back. An empty
 * selection clears the context and the busy flag.
 */
package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

class EditorCallbacksTest {

	@Test
	void theSelectedElementIsShownAsTextAndSetFromIt() {
		Class element = UMLFactory.eINSTANCE.createClass();
		element.setName("A");
		StringBuilder shown = new StringBuilder();
		boolean[] busy = new boolean[1];
		EditorCallbacks callbacks = new EditorCallbacks() {
			public void setBusy(boolean b) {
				busy[0] = b;
			}

			public void notifyChange(String elementName, Object element) {
			}

			public void setStatusText(String text) {
				shown.setLength(0);
				shown.append(text);
			}
		};
		callbacks.notifySelection(new StructuredSelection(element));
		assertTrue(busy[0]);
		assertTrue(shown.toString().contains("name=A\n"));

		// Rewriting the shown text changes both name and isAbstract, and the shown text is then
		// refreshed with the new name.
		callbacks.notifyText(shown.toString().replace("name=A", "name=B").replace("isAbstract=false", "isAbstract=true"));
		assertEquals("B", element.getName());
		assertTrue(element.isAbstract());
		assertTrue(shown.toString().contains("name=B\n"));
		// Text naming only some features still sets the ones it names.
		callbacks.notifyText("visibility=none\nname=C\n");
		assertEquals("C", element.getName());

		callbacks.notifySelection(StructuredSelection.EMPTY);
		assertEquals(null, callbacks.getContext());
		assertEquals(false, busy[0]);
	}
}
