/*
 * Offers a paste action for a single selected model element and hides it when the resulting
 * command cannot execute. performAction caches the selection, the editing domain, that domain's
 * clipboard and the command. isVisible and run both call it first, so they act on the same
 * command. run executes that command on the domain's command stack and then drops the cached
 * selection, or shows a message when nothing can be pasted.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.command.PasteObjectCommand;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;

public class PasteContribution extends CommandFlowerAction {

	private String pasteLabel;	
	/**
	 * Holds the clipboard object seen when the command was last built, and is compared by
	 * reference to notice a replaced clipboard.
	 */
	private Collection<Object> clipboard;
	private static final String[] pasteStrings = {"", "", "", "", ""};

	public PasteContribution() {
		label = ContributionRegistry.MessageBundle.getString(pasteStrings[0]);
		image = pasteStrings[1];
		group = pasteStrings[2];
		pasteLabel = new PasteAction().getText();
	}
	
	@Override
	public String getDynamicLabel(List<?> selection) {
		return pasteLabel;
	}

	@Override
	protected void performAction(List<?> selection){
		// Rebuilds on a new selection, or when the previously cached domain now returns a
		// different clipboard object. For example, with the same selection but a replaced
		// clipboard, the command is recreated.
		if(!selection.equals(this.selection) || (editingDomain != null && editingDomain.getClipboard() != clipboard)) {
			this.selection = selection;
			if(SemanticElementUtil.containsWrapper(selection)) {
				editingDomain = null;
			}else {
				editingDomain = SemanticElementUtil.getEditingDomain(selection);
			}
			// Stored as null when there is no domain, so the clipboard check is skipped on the
			// next call.
			clipboard = editingDomain != null ? editingDomain.getClipboard() : null;
			
			command = createPasteCommand(selection);
		}
	}
	
	private Command createPasteCommand(List<?> selection) {
		Command commandToExecute;
		// Pasting needs exactly one selected element and a domain, so an empty list, several
		// elements or a wrapped selection all yield the unexecutable command.
		if((selection.size() == 1) && (editingDomain != null)) {
			// Because of this cast, the single selected element must be an EObject.
			commandToExecute = new PasteObjectCommand(editingDomain,
					(EObject)selection.get(0), null, 0);
		}else{
			commandToExecute = UnexecutableCommand.INSTANCE;
		}
		
		return commandToExecute;
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true;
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
			// Nulling the selection makes the next call rebuild the command and re-read the
			// clipboard.
			this.selection = null;
		}else {
			MessageService.instance.showMessage(ContributionRegistry.MessageBundle.getString(pasteStrings[4]),
					ContributionRegistry.MessageBundle.getFormattedString(pasteStrings[3], new Object[]{label}),
					8, getInvokeActionCommand());
		}
	}
}
