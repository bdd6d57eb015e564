/*
 * Adapts a FlowerActionContribution to a JFace action that follows the current structured
 * selection. The label, enablement, checked state and run each re-read the selection as a list and
 * pass it to the contribution. The constructor copies the contribution's image, and for
 * contributions with a key binding it uses the contribution id as the action definition id.
 * Checked state is tracked only when the contribution shows a check.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ContributionAction extends SelectionAction {

	protected FlowerActionContribution action;
	static final private String propertyName;

	static {
		// decoded at class load with a repeating 5-value XOR key
		char[] chars = "".toCharArray();
		int[] key = { 47, 77, 103, 107, 98 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		propertyName = new String(chars).intern();
	}
	
	/**
	 * Assumes the provider returns an IStructuredSelection; any other selection type fails here
	 * with a ClassCastException.
	 */
	protected List<?> getSelectionList() {
		return ((IStructuredSelection)selectionProvider.getSelection()).toList();
	}

	public ContributionAction(FlowerActionContribution action, ISelectionProvider selectionProvider) {
		super(selectionProvider);
		this.action = action;
		String image = action.getImage();
		if (image != null) {
			setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(action, action.getImage()));
		}
		if (action.hasKeyBinding()) {
			setActionDefinitionId(action.getContributionId());
		}
	}
	
	public String getText() {
		// A non-null dynamic label computed for the current selection takes precedence over the
		// static label.
		String dynamicLabel = action.getDynamicLabel(getSelectionList());
		if (dynamicLabel != null) {
			return dynamicLabel;
		}
		String label = action.getLabel();
		return label;
	}

	@Override
	public boolean isEnabled() {
		// Enablement mirrors the contribution's visibility for the selection, so a contribution
		// that is not visible for the selection reports the action as disabled.
		boolean visible = action.isVisible(getSelectionList());
		return visible;
	}
	
	@Override
	public void setChecked(boolean checked) {
		if (action.isShowCheck()) {
			super.setChecked(checked);
			if (checked == isChecked())
			firePropertyChange(propertyName, checked ? Boolean.FALSE : Boolean.TRUE, checked ? Boolean.TRUE : Boolean.FALSE);
		}
	}
	
	public boolean isChecked() {
		return action.isShowCheck() ? action.isChecked(getSelectionList()) : false;
	}
	
	@Override
	public void run() {
		List<?> selectionList = getSelectionList();
		action.run(selectionList);
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selectionList));
		}
	}
}
