/*
 * EMF paste action whose image comes from the workbench shared images under a key decoded in a
 * static block, and whose command pastes into a single selected element.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.command.PasteObjectCommand;

public class PasteElementAction extends PasteAction {

	private static final String sharedImageName;

	static {
		// the shared image key is stored XOR-encoded
		char[] chars = "".toCharArray();
		// Each character is XORed with one of five keys picked by its position modulo 5.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 27;
				break;
			case 1:
				key = 83;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 26;
				break;
			default:
				key = 41;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		sharedImageName = new String(chars).intern();
	}

	public PasteElementAction() {
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(sharedImageName));
		setId(PasteElementAction.class.getName());
	}

	/**
	 * Exactly one selected element gives a PasteObjectCommand on this action's editing domain,
	 * with null and 0 as its last arguments; an empty or multiple selection gives
	 * UnexecutableCommand, which cannot execute, so the action stays disabled. A single element
	 * that is not an EObject throws ClassCastException.
	 */
	public Command createCommand(Collection<?> selection) {
		try {
			if (selection.size() == 1) {
				return new PasteObjectCommand(domain, (EObject) selection.toArray()[0], null, 0);
			}
		} catch (RuntimeException e) {
			throw e;
		}
		return UnexecutableCommand.INSTANCE;
	}
}
