package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Handles <strong>activate</strong> and <strong>deactivate</strong> events of <code>Text</code> controls:
 * on activation the {@link org.eclipse.swt.widgets.Text} is passed to the {@link GlobalActionManager},
 * on deactivation it is cleared; in both cases the manager's update handlers are called.
 */
class TextEventListener implements Listener {

	final GlobalActionManager manager;

	TextEventListener(GlobalActionManager manager) {
		this.manager = manager;
	}

	public void handleEvent(Event event) {
		switch (event.type) {
		case SWT.Activate:
			GlobalActionManager.setText(manager, (Text) event.widget);
			GlobalActionManager.refreshHandlers(manager);
			break;
			
		case SWT.Deactivate:
			GlobalActionManager.setText(manager, null);
			GlobalActionManager.refreshHandlers(manager);
			break;

		default:
			break;
		}
	}
}
