/*
 * Creates one item provider per diff object: groups get a tree-capable provider, nodes a node
 * provider, and element and change differences the plain label provider. It serves only the diff
 * package and three provider interfaces. When it sits in a composed factory, it reports that
 * factory's root, so providers can adapt non-diff elements through it.
 */
package com.elrovik.emf.compare.diff.provider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.DiffPackage;

/**
 * Creates the item providers of the diff metamodel.
 */
public class DiffItemProviderAdapterFactory extends org.eclipse.emf.common.notify.impl.AdapterFactoryImpl implements ComposeableAdapterFactory {

	/**
	 * Null while the factory stands alone; a composed factory sets it when this factory is added.
	 */
	private ComposedAdapterFactory parentAdapterFactory;

	public DiffItemProviderAdapterFactory() {
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return type == DiffPackage.eINSTANCE || type == IItemLabelProvider.class || type == IStructuredItemContentProvider.class
				|| type == ITreeItemContentProvider.class;
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A provider that lacks the requested interface yields null; for example, asking a
			// diff node for ITreeItemContentProvider returns null.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	@Override
	public Adapter adapt(Notifier target, Object type) {
		// Keys the adapter by this factory, so one provider per target is reused for every
		// requested type.
		return super.adapt(target, this);
	}

	@Override
	protected Adapter createAdapter(Notifier target) {
		if (target instanceof DiffGroup) {
			return createDiffGroupAdapter();
		}
		if (target instanceof DiffNode) {
			return createDiffNodeAdapter();
		}
		return new DiffElementItemProvider(this);
	}

	protected ItemProviderAdapter createDiffGroupAdapter() {
		return new DiffGroupItemProvider(this);
	}

	protected ItemProviderAdapter createDiffNodeAdapter() {
		return new DiffNodeItemProvider(this);
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}
}
