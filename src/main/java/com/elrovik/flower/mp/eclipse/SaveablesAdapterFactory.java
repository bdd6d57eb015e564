/*
 * Adapter factory that offers only SaveablesProvider, and only for the navigator content provider,
 * which it answers with the sync manager's saveables. Every other request gets null.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.navigator.NavigatorContentProvider;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.navigator.SaveablesProvider;

class SaveablesAdapterFactory implements IAdapterFactory {

	public Class[] getAdapterList() {
		return new Class[] { SaveablesProvider.class };
	}

	/**
	 * Also returns null for a null adaptable, since instanceof is false for null.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (SaveablesProvider.class.equals(adapterType) &&
				adaptableObject instanceof NavigatorContentProvider) {
			return  CodeSyncManager.INSTANCE.getSaveables();
		}
		return null;
	}
	
	final EclipseFlowerMPPlugin plugin;
	SaveablesAdapterFactory(EclipseFlowerMPPlugin plugin) {
		this.plugin = plugin;
	}
}
