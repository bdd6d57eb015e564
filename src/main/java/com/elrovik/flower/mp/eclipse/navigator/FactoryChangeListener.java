/*
 * Keeps the navigator label provider subscribed to the adapter factories of CodeSyncManager
 * entries. An added entry's factory gains the provider as a change listener, and a removed entry's
 * factory loses it. Notifications from other notifiers, and event types other than ADD and REMOVE,
 * are ignored.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

class FactoryChangeListener implements INotifyChangedListener {

	final NavigatorLabelProvider labelProvider;

	FactoryChangeListener(NavigatorLabelProvider arg0) {

		labelProvider = arg0;
	}

	@Override
	public void notifyChanged(Notification notification) {
		if (notification.getNotifier() instanceof CodeSyncManager) {
			if (notification.getEventType() == Notification.ADD) {
				// For ADD the new value is the added AdapterProvider. Its factory is cast to
				// IChangeNotifier without a check, so any other factory type throws
				// ClassCastException.
				AdapterFactory factory = ((AdapterProvider)notification.getNewValue()).getAdapterFactory();
				((IChangeNotifier)factory).addListener(labelProvider);
			} else if (notification.getEventType() == Notification.REMOVE) {
				// For REMOVE the provider comes from the old value instead.
				AdapterFactory factory = ((AdapterProvider)notification.getOldValue()).getAdapterFactory();
				((IChangeNotifier)factory).removeListener(labelProvider);
			}
		}
	}
}
