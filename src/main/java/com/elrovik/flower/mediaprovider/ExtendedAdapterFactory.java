/*
 * Extends the UML item provider factory so that adapters can also come from registered providers
 * and from stereotype applications: adapt filters targets and checks the requested type,
 * createAdapter picks where a new adapter comes from, and registerAdapter links each provider to
 * the factory and widens the accepted types.
 */
package com.elrovik.flower.mediaprovider;

import java.util.HashSet;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

public class ExtendedAdapterFactory extends UMLItemProviderAdapterFactory {

	protected HashSet<ItemAdapterProvider> adapters = new HashSet<ItemAdapterProvider>();
	
	public ExtendedAdapterFactory() {
		this.supportedTypes.add(com.elrovik.flower.mp.ied.ContentAssistProvider.class);
		this.supportedTypes.add(InplaceEditorProvider.class);
		this.supportedTypes.add(ChangeHandler.class);
		this.supportedTypes.add(ProfileApplicationItemProvider.class);
		this.supportedTypes.add(com.elrovik.flower.mp.diagram.dialog.EClassProvider.class);

	}
	
	@Override
	public Adapter adapt(Notifier target, Object type) {
		// The exact class comparison means that, besides UML elements, only DynamicEObjectImpl
		// objects of a plain EPackageImpl pass; any other EObject gets null, while non-EObject
		// notifiers go on.
		if (target instanceof EObject &&
				!(target instanceof DynamicEObjectImpl &&
						((EObject)target).eClass().getEPackage().getClass() == EPackageImpl.class) &&
				((EObject)target).eClass().getEPackage() != UMLPackage.eINSTANCE) {
			// only UML elements and stereotype applications of dynamic eclasses are adapted
			return null;
		}
		
		Adapter adapter = super.adapt(target, type);
		// When a Class is requested, an adapter of another type becomes null rather than being
		// returned.
		if (type instanceof Class)
			return ((Class) type).isInstance(adapter) ? adapter : null;

		return adapter;
	}
	
	@Override
	public Adapter createAdapter(Notifier target) {
		EObject object = (EObject) target;
		// handle stereotype applications adapters for dynamic eclasses
		if (object instanceof DynamicEObjectImpl &&
			object.eClass().getEPackage().getClass() == EPackageImpl.class)
			return createStereotypeApplicationAdapter();

		// Providers are asked in HashSet order, which is not defined, and the first non-null
		// adapter wins over the UML default.
		for (ItemAdapterProvider adapter : adapters) {
			Adapter ret = adapter.adapt((EObject) target);
			if (ret != null)
				return ret;
		}
		
		return super.createAdapter(target);
	}
	
	/**
	 * Asks providers in the same way as createAdapter but returns the provider that answered; null
	 * means the UML default applies.
	 */
	public ItemAdapterProvider findAdapter(Notifier target) {
		for (ItemAdapterProvider adapter : adapters) {
			Adapter ret = adapter.adapt((EObject) target);
			if (ret != null)
				return adapter;
		}
		
		return null;
	}

	@Override
	public void dispose() {
		// Dispose the adapter providers.
		for (ItemAdapterProvider adapter : adapters)
			adapter.dispose();
		
		super.dispose();
	}

	public void registerAdapter(ItemAdapterProvider adapter) {
		adapters.add(adapter);
		adapter.factory = this;
		supportedTypes.addAll(adapter.getSupportedTypes());
	}
}
