package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.CommandFlowerAction;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Contribution action whose enabled state and text can be refreshed on demand, and which
 * exposes the editing domain of the wrapped {@link CommandFlowerAction}.
 */
public class ActionStateUpdater extends ContributionAction {

	public ActionStateUpdater(FlowerActionContribution commandAction, ISelectionProvider selectionProvider) {
		super(commandAction, selectionProvider);
	}

	public void updateState() {
		setEnabled(isEnabled());
		setText(getText());
	}

	public EditingDomain getEditingDomain() {
        return ((CommandFlowerAction) action).getEditingDomain();
    }
}
