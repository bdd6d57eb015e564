/*
 * Clears the editor's text control reference when that control is disposed, leaving no handle to a
 * dead widget.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

class NullLiteral implements DisposeListener {
	final IntegerFieldEditor editor;

	NullLiteral(IntegerFieldEditor editor) {
		this.editor = editor;
	}

	public void widgetDisposed(DisposeEvent event) {
		editor.textControl = null;
	}
}
