/*
 * Builds a delete command for the selected objects, rebuilding it only when the selection differs
 * from the cached one, and runs it on the editing domain's command stack.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.DeleteObjectsCommand;

import java.util.List;

import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;

/**
 * Deletes the selected objects of one model with a {@link DeleteObjectsCommand}.
 */
public class ContributionBase extends CommandFlowerAction {

	protected void prepareCommand(List<?> selection) {
		if (!selection.equals(this.selection)) {
			this.selection = selection;
			// A selection that holds a wrapper gets no domain and thus an UnexecutableCommand,
			// which keeps the action hidden; after a run the cached selection is cleared, so the
			// next call rebuilds the command.
			editingDomain = SemanticElementUtil.containsWrapper(selection) ? null : SemanticElementUtil.getEditingDomain(selection);
			command = editingDomain == null ? UnexecutableCommand.INSTANCE : new DeleteObjectsCommand(editingDomain, (List<EObject>) selection);
		}
	}

	@Override
	protected void performAction(List<?> selection) {
		prepareCommand(selection);
	}

	@Override
	public boolean isVisible(List<?> selection) {
		prepareCommand(selection);
		return command.canExecute();
	}

	@Override
	public void run(List<?> selection) {
		prepareCommand(selection);
		if (command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
			this.selection = null;
		}
	}
}
