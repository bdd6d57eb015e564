/*
 * Input validator that accepts any text: isValid returns null, which JFace reads as valid input.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.dialogs.IInputValidator;

class NoOpInputValidator implements IInputValidator {
	
	final CodeSyncDialogCellEditor editor;
	
	NoOpInputValidator(CodeSyncDialogCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public String isValid(String newText) {
		return null;
	}
}
