/*
 * Ends in-place editing of a model element from the keyboard: Enter commits the edit, Escape
 * cancels it and closes the editor, and other keys are ignored.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.uml2.uml.Element;

class ElementKeyListener extends KeyAdapter {
	final DividerComposite owner;
	final Element element;

	ElementKeyListener(DividerComposite owner, Element element) {
		this.owner = owner;
		this.element = element;
	}

	public void keyPressed(KeyEvent event) {
		if (event.keyCode == SWT.CR) {
			boolean editingDefault = false;
			if (EclipseFlowerMPPlugin.getDefault().isEditingDefaultEnabled()) {
				// The edit is committed as the default value only when the plugin setting is on,
				// the key counts as the default key, and a default value exists.
				if (DividerComposite.isDefaultKey(owner, event) && DividerComposite.getDefaultValue(owner) != null) {
					editingDefault = true;
				}
			}
			
			DividerComposite.commitEdit(owner, element, editingDefault);
			event.doit = true;
			
		} else if (event.keyCode == SWT.ESC) {
			DividerComposite.cancelEdit(owner);
			event.doit = true;
			DividerComposite.closeEditor(owner);
		}
	}
	
}
