/*
 * Content provider for an adapter-factory tree whose root is a CodeSyncManager. The root's
 * children are all resources of the resource sets of its AdapterProviders. Below a resource, the
 * inherited adapter-factory logic supplies children and parents.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

/**
 * The model tree: under {@link CodeSyncManager} the resources of the open model files, then
 * their elements.
 */
class TreeContentProvider extends AdapterFactoryContentProvider {

	TreeContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object[] getElements(Object object) {
		// Top-level elements are the input's children, so the input itself is never shown as a
		// node.
		return getChildren(object);
	}

	@Override
	public Object[] getChildren(Object object) {
		if (object instanceof CodeSyncManager) {
			List<Resource> resources = new ArrayList<Resource>();
			// Resources are concatenated in the manager's iteration order, and nothing is removed
			// if two providers list the same resource.
			for (AdapterProvider provider : ((CodeSyncManager) object).values()) {
				resources.addAll(provider.getResourceSet().getResources());
			}
			return resources.toArray();
		}
		return super.getChildren(object);
	}

	@Override
	public boolean hasChildren(Object object) {
		// The root reports children whenever it holds any provider, even if those providers'
		// resource sets hold no resources; expanding it then shows nothing.
		return object instanceof CodeSyncManager ? !((CodeSyncManager) object).isEmpty() : super.hasChildren(object);
	}

	@Override
	public Object getParent(Object object) {
		// Every resource gets the singleton manager as its parent, whatever input the viewer has.
		return object instanceof Resource ? CodeSyncManager.INSTANCE : super.getParent(object);
	}
}
