/*
 * Listens for resizes and saves the given shell's height in the plug-in's preference store, under
 * ViewPartComposite's preference key.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Shell;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

class ShellResizeListener extends ControlAdapter {
	final ViewPartComposite owner;
	final Shell shell;

	ShellResizeListener(ViewPartComposite owner, Shell shell) {
		this.owner = owner;
		this.shell = shell;
	}

	@Override
	public void controlResized(ControlEvent e) {
		// Only the height (y) is stored, and each resize overwrites the previous value.
		EclipseFlowerMPPlugin.getDefault().getPreferenceStore().setValue(ViewPartComposite.getPreferenceKey(), shell.getSize().y);
	}
}
