/*
 * Holds a UML package so that running this object creates a PackageNavigatorAction, with itself as
 * source and null as second argument, and runs it at once.
 */
package com.elrovik.flower.mp.eclipse;

/**
 * Runs a navigator action for a {@link org.eclipse.uml2.uml.Package Package}.
 * 
 */
class PackageActionRunnable implements Runnable {
	
	final org.eclipse.uml2.uml.Package pkg;
	final QueryBuilder owner;
	
	PackageActionRunnable(QueryBuilder owner, org.eclipse.uml2.uml.Package pkg) {
		this.owner = owner;
		this.pkg = pkg;
	}
	
	public void run() {
		com.elrovik.flower.mp.eclipse.navigator.action.NavigatorAction action = 
			new PackageNavigatorAction(this, null);
		action.run();
	}
}
