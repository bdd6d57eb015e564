/*
 * When the watched shell closes, asks the owning ViewPartComposite to show its view.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;

class ViewShellListener extends ShellAdapter {
	final ViewPartComposite owner;

	ViewShellListener(ViewPartComposite owner) {
		this.owner = owner;
	}

	@Override
	public void shellClosed(ShellEvent e) {
		owner.showView();
	}
}
