/*
 * Presents a FlowerAction as a navigator action that can hold child wrappers. Calls must follow an
 * order, because the constructor passes null to the superclass. setHandler comes first, then
 * isEnabled, which stores the handler's current selection that run later passes to the action. For
 * checkbox-style actions, the checked state is copied from the FlowerAction at construction, on
 * each enablement check and after each run.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Wraps FlowerAction as NavigatorAction.
 * @see NavigatorAction
 *
 */
public class FlowerActionWrapper extends BaseNavigatorAction implements NavigatorAction {
	
	protected FlowerAction action;
	protected List<EObject> selectedObjects;
	
	private List<FlowerActionWrapper> children;
	private boolean expandable;
	
	
	public void setHandler(NavigatorContext handler) {
		this.handler = handler;
	}
	
	public List<FlowerActionWrapper> getChildren() {
		return children;
	}

	public void setChildren(List<FlowerActionWrapper> children) {
		this.children = children;
	}
	
	public FlowerActionWrapper(FlowerAction action, boolean expandable) {
		super(null);
		this.action = action;
		if (action.hasCheckBoxStyle()) {
			setChecked(action.isChecked());
		}
		setText(action.getName());
		if (action.getImage() != null) {
			setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(action, action.getImage()));
		}
		this.expandable = expandable;
	}

	public boolean isEnabled() {
		// Caches the selection as a list of EObjects; run acts on this cached list and does not
		// read the selection again.
		selectedObjects = handler.getStructuredSelection().toList();
		boolean enabled = action.isEnabled(selectedObjects);
		if (action.hasCheckBoxStyle()) {
			setChecked(action.isChecked());
		}
		return enabled;
	}

	public void run() {
		// the checked state may change while running, so refresh it afterwards
		action.run(selectedObjects);
		if (action.hasCheckBoxStyle()) {
			setChecked(action.isChecked());
		}
	}

	public FlowerAction getFlowerAction() {
		return action;
	}
	
	/**
	 * Reports the expandable flag that was given to the constructor.
	 */
	public boolean isActive() {
		return expandable;
	}
}
