/*
 * Builds an EMF delete command for the current selection and offers it as a menu action that is
 * shown only when that command can execute. performAction keeps the selection, editing domain and
 * command in inherited fields, so isVisible and run share one command for the same selection. run
 * executes it on the domain's command stack, or shows a message when it cannot run.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.ui.action.DeleteAction;

public class DeleteContribution extends CommandFlowerAction{
	private String deleteLabel;
	private static final String[] deleteStrings = {"", "", "", "", ""};
	
	public DeleteContribution() {
		super();
		
		label = ContributionRegistry.MessageBundle.getString(deleteStrings[3]);
		image = deleteStrings[4];
		group = deleteStrings[2];
		// The menu text comes from EMF's own DeleteAction, so getDynamicLabel returns the same
		// text for every selection.
		deleteLabel = new DeleteAction().getText();
		actionKind = 1;
	}
	
	@Override
	public String getDynamicLabel(List<?> selection) {
		return deleteLabel;
	}

	@Override
	protected void performAction(List<?> selection) {
		// The command is rebuilt only when the selection differs by equals from the cached one, so
		// repeated isVisible and run calls on an equal list reuse it.
		if(!selection.equals(this.selection)) {
			this.selection = selection;
			// When containsWrapper reports true the domain is cleared, which makes
			// createDeleteCommand return the unexecutable command.
			if(SemanticElementUtil.containsWrapper(selection)) {
				editingDomain = null;
			}else {
				editingDomain = SemanticElementUtil.getEditingDomain(selection);
			}
			
			command = createDeleteCommand(selection);
		}
	}
	
	private Command createDeleteCommand(List<?> selection) {
		if (editingDomain == null) {
			return UnexecutableCommand.INSTANCE;
		} else {
			return DeleteCommand.create(editingDomain, selection);
		}
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true;
	}
	
	@Override
	public boolean isVisible(List<?> selection) {
		// Visibility carries the state because isEnabled is always true, so the item is hidden
		// when the delete cannot run.
		performAction(selection);
		return command.canExecute();
	}
	
	@Override
	public void run(List<?> selection) {
		performAction(selection);
		if(command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
			// Clearing the cached selection forces the next performAction to build a fresh
			// command, since a non-null list never equals null.
			this.selection = null;
		}else {
			// The failure message is looked up in the bundle and formatted with this action's
			// label.
			MessageService.instance.showMessage(ContributionRegistry.MessageBundle.getString(deleteStrings[0]),
					ContributionRegistry.MessageBundle.getFormattedString(deleteStrings[1], new Object[]{label}),
					8, getInvokeActionCommand());
		}
	}
}
