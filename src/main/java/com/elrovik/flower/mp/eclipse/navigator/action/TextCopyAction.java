/*
 * Copy action that prefers the owner's text widget: if one exists and is not disposed it copies
 * that widget's selection and refreshes the owner's handlers, otherwise it forwards the event to
 * the owner's copy action. updateEnablement follows the same priority, enabling on a non-empty
 * text selection, else mirroring the delegate copy action, else disabling.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

class TextCopyAction extends Action {
	final private static String[] messages = {
		decode(""),
		decode("")
	};
	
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
					key = 20;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	protected TextCopyAction(GlobalActionManager owner) {
		// Starts disabled and stays so until updateEnablement runs; the id and help context come
		// from the decoded strings.
		super(IDEWorkbenchMessages.Copy);
		this.owner = owner;

		setId(messages[0]);
		setEnabled(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, messages[1]);
	}

	/* (non-Javadoc)
	 * Method declared on IAction.
	 */
	@Override
	public void runWithEvent(Event event) {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			GlobalActionManager.getText(owner).copy();
			GlobalActionManager.refreshHandlers(owner);
			// Returning here keeps the delegate copy action from also running once the text widget
			// has copied.
			return;
		}
		if (GlobalActionManager.getCopyAction(owner) != null) {
			GlobalActionManager.getCopyAction(owner).runWithEvent(event);
		}
	}

	public void updateEnablement() {
		if (GlobalActionManager.getText(owner) != null && !GlobalActionManager.getText(owner).isDisposed()) {
			// getSelectionCount counts selected characters, so a caret with nothing selected
			// disables copy.
			setEnabled(GlobalActionManager.getText(owner).getSelectionCount() > 0);
			return;
		} 
		if (GlobalActionManager.getCopyAction(owner) != null) {
			setEnabled(GlobalActionManager.getCopyAction(owner).isEnabled());
			return;
		}
		setEnabled(false);
	}
}
