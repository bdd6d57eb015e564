/*
 * Builds one adapter factory on first call and hands the same instance to every later caller, so
 * all trees share one set of item providers. The diff, UML, resource and reflective factories are
 * added in that order, and the composed factory also draws on the global descriptor registry.
 */
package com.elrovik.emf.compare;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

import com.elrovik.emf.compare.diff.provider.DiffItemProviderAdapterFactory;

/**
 * The adapter factory composed of the item providers of the diff metamodel, UML, the
 * registered packages and, for the rest, the reflective ones.
 */
public final class CompareItemProviders {

	private static ComposedAdapterFactory adapterFactory;

	private CompareItemProviders() {
	}

	public static AdapterFactory getAdapterFactory() {
		// Created lazily; later calls skip this block and return the cached factory.
		if (adapterFactory == null) {
			adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
			adapterFactory.addAdapterFactory(new DiffItemProviderAdapterFactory());
			adapterFactory.addAdapterFactory(new UMLItemProviderAdapterFactory());
			adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
			adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		}
		return adapterFactory;
	}
}
