/*
 * EMF notification that carries an event type with old and new values; getNotifier always reports
 * CodeSyncManager.INSTANCE as its source.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.emf.common.notify.impl.NotificationImpl;

/**
 * Notification whose notifier is {@link CodeSyncManager#INSTANCE}.
 * 
 *
 */
class ModelNotification extends NotificationImpl {
final CodeSyncManager owner;

	ModelNotification(CodeSyncManager owner, int eventType, Object oldValue, Object newValue) {
		super(eventType, oldValue, newValue);
		this.owner = owner;
	}
	
	public Object getNotifier() {
		return CodeSyncManager.INSTANCE;
	}

}
