/*
 * Deactivates the first ActionHandler found among the flower command stack's listeners, then marks
 * the adapter's command stack as saved.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Collection;

import com.elrovik.flower.mp.eclipse.navigator.action.ActionHandler;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;

class SaveStackRunnable implements Runnable{
	final AdapterProvider adapterProvider;
	
	SaveStackRunnable(AdapterProvider adapter) {
		this.adapterProvider = adapter;
	}
	@Override
	public void run() {
		ActionHandler actionHandler = null;
		Collection<CommandStackListener> collection = adapterProvider.getFlowerCommandStack().getListeners();
		// Only the first matching listener is deactivated, and any later ones are left as they
		// are.
		for (CommandStackListener listener : collection) {
			if (listener instanceof ActionHandler) {
				actionHandler = (ActionHandler)listener;
				break;
			}
		}
		// With no ActionHandler registered, only the save mark is set, and that cast needs a
		// BasicCommandStack.
		if(actionHandler != null) {
			actionHandler.setActive(false);
		}

		((BasicCommandStack)adapterProvider.getCommandStack()).saveIsDone();
		
	}
}
