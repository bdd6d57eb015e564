/*
 * Subscribes the navigator content provider to the adapter factory of each adapter provider a code
 * sync manager adds, and unsubscribes it on removal; other notifiers are ignored.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

class AdapterChangeListener implements INotifyChangedListener {
	
	final NavigatorContentProvider provider;
	
	AdapterChangeListener(NavigatorContentProvider provider) {
		this.provider = provider;
	}
	
	public void notifyChanged(Notification notification) {
		if (!(notification.getNotifier() instanceof CodeSyncManager)) {
			return;
		}
		
		// The value must be an AdapterProvider whose factory implements IChangeNotifier or the
		// casts throw; other event types are ignored.
		if (notification.getEventType() == Notification.ADD) {
			((IChangeNotifier) ((AdapterProvider) notification.getNewValue()).getAdapterFactory()).addListener(provider);
		} else if (notification.getEventType() == Notification.REMOVE) {
			((IChangeNotifier) ((AdapterProvider) notification.getOldValue()).getAdapterFactory()).removeListener(provider);
		}
	}
}
