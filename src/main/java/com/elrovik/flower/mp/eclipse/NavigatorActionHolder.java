/*
 * Plain holder for a list of navigator actions. The list is kept by reference and stays null until
 * it is set.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.navigator.action.NavigatorAction;

import java.util.List;

public class NavigatorActionHolder {

	private List<NavigatorAction> actions;

	public List<NavigatorAction> getActions() {
		return actions;
	}

	public void setActions(List<NavigatorAction> actions) {
		this.actions = actions;
	}

}
