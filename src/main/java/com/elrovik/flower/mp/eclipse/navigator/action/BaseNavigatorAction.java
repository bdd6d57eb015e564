/*
 * Base navigator action that stores the Expression handler its subclasses read the selection from,
 * plus a static flag shared by every action.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;

/**
 * Base class for navigator actions.
 */
public class BaseNavigatorAction extends Action {
	
	protected Expression handler;
	
	public static boolean disabledChecks;
	
	public BaseNavigatorAction(Expression handler) {
		super();
		this.handler = handler;
	}
}
