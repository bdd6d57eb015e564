/*
 * EMF adapter that labels structural features. The text is the feature's name, and the image is
 * delegated to the IItemLabelProvider that the code-sync editing context's adapter factory
 * supplies for the object.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class FeatureLabelProvider extends AdapterImpl implements
		IItemLabelProvider {

		public static boolean active = false;
		
		@Override
		public Object getImage(Object object) {			
			return ((IItemLabelProvider)CodeSyncManager.getInstance().getEditingContext().getAdapterFactory().adapt(object, IItemLabelProvider.class)).getImage(object);
		}
		
		@Override
		public String getText(Object object) {			
			// Any object that is not an EStructuralFeature fails here with a ClassCastException.
			return ((EStructuralFeature)object).getName();
		}
}
