/*
 * Adapts EMF's RedoAction to the contribution interface. Each call to getDynamicLabel, isVisible
 * or run first points that action at the editing domain of the current selection and refreshes it.
 * Unlike delete and paste, nothing is cached between calls, and the action's own enabled flag and
 * text carry the state.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.List;

import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.action.RedoAction;

public class RedoContribution extends CommandFlowerAction {
	/**
	 * A single RedoAction per contribution is reconfigured on every call rather than recreated.
	 */
	private RedoAction redoAction = new RedoAction();
	private static final String[] redoStrings = {"", "", "", "", "", ""};
	
	public RedoContribution() {
		super();
		
		label = ContributionRegistry.MessageBundle.getString(redoStrings[2]);
		image = redoStrings[1];
		group = redoStrings[0];
	}
	
	@Override
	public String getDynamicLabel(List<?> selection) {
		// Refreshing first makes the label follow the current state of the domain's command stack.
		performAction(selection);
		return redoAction.getText();
	}
	
	@Override
	protected void performAction(List<?> selection) {
		// Wrapped elements are unwrapped here instead of blocking the action as delete and paste
		// do, and only the local parameter is reassigned.
		selection = SemanticElementUtil.unwrapElements(selection);
		
		editingDomain = SemanticElementUtil.getEditingDomain(selection);
		if(editingDomain != null) {
			redoAction.setEditingDomain(editingDomain);
			// update reads the domain's command stack to set the action's enabled state and its
			// text.
			redoAction.update();
		}else {
			// Without a domain the action is disabled and its text is reset from an EMF UI string
			// formatted with an empty argument, so text from an earlier domain does not remain.
			redoAction.setEnabled(false);
			redoAction.setText(EMFEditUIPlugin.INSTANCE.getString(redoStrings[5], new Object[]{""}));
		}
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true;
	}

	@Override
	public boolean isVisible(List<?> selection) {
		performAction(selection);
		return redoAction.isEnabled();
	}

	@Override
	public void run(List<?> selection) {
		performAction(selection);
		// The action runs only when the refresh above left it enabled, and otherwise a bundle
		// message names this action's label.
		if(redoAction.isEnabled()) {
			redoAction.run();
		}else {
			MessageService.instance.showMessage(ContributionRegistry.MessageBundle.getString(redoStrings[3]),
					ContributionRegistry.MessageBundle.getFormattedString(redoStrings[4], new Object[]{label}),
					8, getInvokeActionCommand());
		}
	}
}
