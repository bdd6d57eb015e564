/*
 * Wraps EMF's UndoAction: every query unwraps the selection, finds its editing domain and updates
 * the undo action, whose enabled state and label then drive visibility, the menu label and whether
 * run undoes.
 */
package com.elrovik.flower.mp.contributions;

import java.util.List;

import org.eclipse.emf.edit.ui.action.UndoAction;

public class UndoContribution extends CommandFlowerAction {
	private UndoAction undoAction = new UndoAction();

	public UndoContribution() {
		super();

		label = undoAction.getText();
	}

	@Override
	public String getDynamicLabel(List<?> selection) {
		performAction(selection);
		return undoAction.getText();
	}

	@Override
	protected void performAction(List<?> selection) {
		selection = SemanticElementUtil.unwrapElements(selection);

		editingDomain = SemanticElementUtil.getEditingDomain(selection);
		if(editingDomain != null) {
			undoAction.setEditingDomain(editingDomain);
			undoAction.update();
		}else {
			// Without a domain the undo action is only disabled; run and isVisible both check
			// enabled first.
			undoAction.setEnabled(false);
		}
	}

	@Override
	public boolean isVisible(List<?> selection) {
		performAction(selection);
		return undoAction.isEnabled();
	}

	@Override
	public void run(List<?> selection) {
		performAction(selection);
		if(undoAction.isEnabled()) {
			undoAction.run();
		}
	}
}
