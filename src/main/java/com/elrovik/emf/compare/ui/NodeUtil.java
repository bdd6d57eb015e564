/*
 * Key listener that makes the integer field editor re-read its value after each key release.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

class NodeUtil extends KeyAdapter {
	final IntegerFieldEditor editor;

	NodeUtil(IntegerFieldEditor editor) {
		this.editor = editor;
	}

	public void keyReleased(KeyEvent e) {
		editor.updateValue();
	}
}
