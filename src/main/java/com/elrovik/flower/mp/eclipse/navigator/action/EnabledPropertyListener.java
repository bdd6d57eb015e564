/*
 * Listener that copies an enabled-state property change onto one action, so that the action
 * follows the enablement of another. Changes are ignored while the owning GlobalActionManager
 * holds a text control, which leaves the action's state to the text handling.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

class EnabledPropertyListener implements IPropertyChangeListener {
	
	final GlobalActionManager owner;
	private IAction action;
	
	private static final String propertyName = "";
	
	/**
	 * Creates a <code>EnabledPropertyListener</code> for a specified action.
	 */
	protected EnabledPropertyListener(GlobalActionManager owner, IAction action) {
		this.owner = owner;
		this.action = action;
	}
	
	/**
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// property changes are not propagated while a text control is set
		if(GlobalActionManager.getText(owner) != null) {
			return;
		}
		if (BaseNavigatorAction.disabledChecks || event.getProperty().equals(propertyName)) {
			Object value = BaseNavigatorAction.disabledChecks ? event.getProperty() : event.getNewValue();
			Boolean enabled = null;
			// The new value must be a non-null Boolean. Any other type throws ClassCastException,
			// and null throws NullPointerException when it is unboxed.
			enabled = (Boolean) value;
			action.setEnabled(enabled.booleanValue());
		}
	}
}
