/*
 * Copies the selected objects to the clipboard through EMF's CopyToClipboardCommand and takes its
 * label from EMF's CopyAction; the command is rebuilt only when the selection changes.
 */
package com.elrovik.flower.mp.contributions;

import java.util.List;

import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.edit.ui.action.CopyAction;

public class CopyContribution extends CommandFlowerAction {

	public CopyContribution() {
		super();

		label = new CopyAction().getText();
	}

	@Override
	protected void performAction(List<?> selection) {
		if(!selection.equals(this.selection)) {
			this.selection = selection;
			// A wrapper in the selection leaves no domain, so the command is unexecutable and the
			// action hidden.
			if(SemanticElementUtil.containsWrapper(selection)) {
				editingDomain = null;
			}else {
				editingDomain = SemanticElementUtil.getEditingDomain(selection);
			}

			command = editingDomain == null ? UnexecutableCommand.INSTANCE : CopyToClipboardCommand.create(editingDomain, selection);
		}
	}

	@Override
	public boolean isVisible(List<?> selection) {
		performAction(selection);
		return command.canExecute();
	}

	@Override
	public void run(List<?> selection) {
		performAction(selection);
		if(command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
			// Clearing the cached selection makes the next call build a fresh command instead of
			// reusing the executed one.
			this.selection = null;
		}
	}
}
