/*
 * Supplies navigator labels and icons by finding the EditingContext that owns each element. It
 * points the inherited adapterFactory field at that context's factory, then delegates to the EMF
 * superclass. Files get their workbench label or name, and ElementRelations get a fixed image from
 * BundleImageRegistry. Anything without an EditingContext gets null. The constructor registers a
 * FactoryChangeListener with CodeSyncManager so the provider follows factories as entries come and
 * go. dispose detaches it from the manager and from the factories of the current entries.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementRelations;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class NavigatorLabelProvider extends AdapterFactoryLabelProvider {

	/**
	 * The same object is passed to removeListener in dispose, so replacing this field would leave
	 * the original registered.
	 */
	private INotifyChangedListener listener = new FactoryChangeListener(this);
	
	/**
	 * Key passed with ElementRelations objects to BundleImageRegistry to choose their image URL.
	 */
	private final static String imageKey = decode("");
	
	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 53;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	
	public NavigatorLabelProvider() {
		// No factory is set up front; getImage and getText assign adapterFactory on each call
		// before delegating.
		super(null);
		CodeSyncManager.INSTANCE.addListener(listener);
	}
	
	@Override
	public Image getImage(Object object) {
		EditingDomain editingDomain = null;
		if (object instanceof EObject) {
			EObject eObject = (EObject)object;
			editingDomain = EditingContext.findEditingDomain(eObject);
		} else if (object instanceof ElementRelations) {
			// ElementRelations images skip the editing-domain lookup entirely, unlike getText,
			// which resolves the domain of their element.
			return ExtendedImageRegistry.getInstance().getImage(BundleImageRegistry.INSTANCE.getImageUrl(object, imageKey));
		} else if (object instanceof FlowerElementWrapper) {
			// Wrappers resolve through the element of their relation entry.
			editingDomain= EditingContext.findEditingDomain(((FlowerElementWrapper) object).getRelationEntry().getElement());
		}

		if (editingDomain instanceof EditingContext) {
			// The shared field keeps whichever context's factory was resolved last; super reads it
			// immediately on the next line.
			adapterFactory = ((EditingContext) editingDomain).getAdapterFactory();
			return super.getImage(object);
		}
		
		return null;
	}

	public String getText(Object object) {

		if (object instanceof CodeSyncManager) {
			// The manager itself is shown with an empty label.
			return "";
		} else if (object instanceof IFile) {
			// Uses the workbench adapter's label when one is registered, otherwise the bare file
			// name.
			IWorkbenchAdapter adapter = ((IFile)object).getAdapter(IWorkbenchAdapter.class);
			if (adapter != null) {
				return adapter.getLabel(object);
			} else {
				return (((IFile)object).getName());
			}
		}
		EditingDomain editingDomain = null;
		if (object instanceof EObject) {
			EObject eObject = (EObject)object;
			editingDomain = EditingContext.findEditingDomain(eObject);
		} else if (object instanceof ElementRelations) {
			// Here ElementRelations resolve through getEditingDomainFor on their element, not
			// findEditingDomain.
			editingDomain = EditingContext.getEditingDomainFor(((ElementRelations)object).getElement());
		} else if (object instanceof FlowerElementWrapper) {
			editingDomain = EditingContext.findEditingDomain(((FlowerElementWrapper)object).getRelationEntry().getElement());
		}

		if (editingDomain instanceof EditingContext) {
			adapterFactory = ((EditingContext) editingDomain).getAdapterFactory();
			return super.getText(object);
		} else {
			return null;
		}
	}

	public void dispose() {
		CodeSyncManager.INSTANCE.removeListener(listener);
		AdapterFactory factory;
		// Raw entries whose values are cast to AdapterProvider. The instanceof check skips
		// factories that cannot hold listeners.
		for (Map.Entry entry : CodeSyncManager.INSTANCE.entrySet()) {
			factory = ((AdapterProvider) entry.getValue()).getAdapterFactory();
			if (factory instanceof IChangeNotifier) {
				((IChangeNotifier)factory).removeListener(this);
			}
		}
	}
}
