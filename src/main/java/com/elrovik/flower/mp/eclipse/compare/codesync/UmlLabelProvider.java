package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Label provider for an UML package; the image comes from the adapter
 * factory of the current editing context.
 */
public class UmlLabelProvider extends AdapterImpl implements IItemLabelProvider {
	
	public Object getImage(Object object) {
		return ((IItemLabelProvider)CodeSyncManager.getInstance().getEditingContext().getAdapterFactory().adapt(object, IItemLabelProvider.class)).getImage(object);
	}

	public String getText(Object object) {
		return ((org.eclipse.uml2.uml.Package) object).getName();
	}
	
}
