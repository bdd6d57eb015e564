/*
 * Adapts UML Elements and FlowerElementWrapper objects to the tabbed property sheet contributor
 * given at construction, so that those objects get the contributor's property tabs. The adapter
 * list is returned exactly as it was passed in.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.FlowerElementWrapper;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.uml2.uml.Element;

/**
 * Factory for the property sheet.
 */
class PropertySheetAdapterFactory implements IAdapterFactory {
	final EclipseFlowerMPPlugin plugin;
	final ITabbedPropertySheetPageContributor contributor;
	final Class[] adapterClasses;

	PropertySheetAdapterFactory(
			final EclipseFlowerMPPlugin plugin,
			final ITabbedPropertySheetPageContributor contributor,
			final Class[] adapterClasses) {
		super();
		this.plugin = plugin;
		this.contributor = contributor;
		this.adapterClasses = adapterClasses;
	}

	/**
	 * Any other pairing of object and adapter type yields null, which the IAdapterFactory contract
	 * reads as no adapter.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adaptableObject instanceof Element || adaptableObject instanceof FlowerElementWrapper) {
			if (adapterType == ITabbedPropertySheetPageContributor.class) {
				return contributor;
			}
		}

		return null;
	}

	public Class[] getAdapterList() {
		return adapterClasses;
	}
}
