/*
 * Undo action that stands in for the owner's undo action: running forwards the event to it, while
 * updateEnablement disables undo whenever a live text widget is present and otherwise mirrors the
 * delegate's enabled state.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.internal.WorkbenchMessages;

class TextUndoAction extends Action {
	/**
	 * The undo action id.
	 */
	final private static String actionId = decode("");
	final private GlobalActionManager owner;
	
	/**
	 * Decodes a string stored in this class.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 94;
					break;
				case 2:
					key = 27;
					break;
				case 3:
					key = 78;
					break;
				default:
					key = 62;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	protected TextUndoAction(GlobalActionManager owner) {
		super(WorkbenchMessages.Workbench_undo);
		
		this.owner = owner;
		setId(actionId);
		setEnabled(false);
	}
	
	@Override
	public void runWithEvent(Event event) {
		// There is no null check here; updateEnablement enables this action only when the delegate
		// exists and is itself enabled.
		GlobalActionManager.getUndoAction(owner).runWithEvent(event);
	}
	
	public void updateEnablement() {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			// Undo stays off while a live text widget is present, even if the delegate could undo.
			setEnabled(false);
			return;
		}
		if (GlobalActionManager.getUndoAction(owner) != null) {
			setEnabled(GlobalActionManager.getUndoAction(owner).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
