package com.elrovik.flower.mp.command;

import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Pastes copies of the clipboard's objects into the owner.
 */
public class PasteObjectCommand extends PasteFromClipboardCommand {

	public PasteObjectCommand(EditingDomain domain, Object owner, Object feature, int index) {
		super(domain, owner, feature, index);
	}
}
