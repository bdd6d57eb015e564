/*
 * Supplies the navigator tree: the files registered in CodeSyncManager, the root contents of every
 * resource in each file's resource set, the children of model elements as given by their item
 * providers, and, for UML elements, an extra relations node whose children wrap each relation
 * entry. It listens to CodeSyncManager and to each provider's adapter factory, and answers a
 * change with an asynchronous viewer refresh. On the first non-null input it creates the
 * NavigatorModel, registers its refresh observer with the plugin and schedules the workspace
 * visit. dispose removes the listeners, cancels the job and unregisters the observer.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementActionFactory;
import com.elrovik.flower.mediaprovider.ElementRelations;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.uml2.uml.Element;

/**
 * The tree of the navigator: the open model files of {@link CodeSyncManager}, the elements of
 * each model, under an element the node of its relations and under it the related elements.
 */
public class NavigatorContentProvider implements ICommonContentProvider, INotifyChangedListener {

	private static final Object[] NO_CHILDREN = new Object[0];

	private final INotifyChangedListener adapterChangeListener = new AdapterChangeListener(this);
	private NavigatorModel model;
	private StructuredViewer viewer;
	private RefreshObserver refreshObserver;

	public NavigatorContentProvider() {
		CodeSyncManager.INSTANCE.addListener(adapterChangeListener);
		CodeSyncManager.INSTANCE.addListener(this);
		// Each provider's adapter factory is cast to IChangeNotifier, so it must implement it;
		// only providers present at construction are subscribed here.
		for (AdapterProvider provider : CodeSyncManager.INSTANCE.values()) {
			((IChangeNotifier) provider.getAdapterFactory()).addListener(this);
		}
	}

	public void init(ICommonContentExtensionSite site) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	/**
	 * The viewer input is ignored; the roots are the keys of CodeSyncManager.INSTANCE.
	 */
	public Object[] getElements(Object input) {
		return getChildren(CodeSyncManager.INSTANCE);
	}

	public Object[] getChildren(Object parent) {
		if (parent instanceof CodeSyncManager) {
			return ((CodeSyncManager) parent).keySet().toArray();
		} else if (parent instanceof IFile) {
			// A file's children are the top-level contents of all resources of its provider's
			// resource set, in resource order.
			AdapterProvider provider = CodeSyncManager.INSTANCE.get((IFile) parent);
			List<Object> children = new ArrayList<Object>();
			for (Resource resource : provider.getResourceSet().getResources()) {
				children.addAll(resource.getContents());
			}
			return children.toArray();
		} else if (parent instanceof Element) {
			List<Object> children = new ArrayList<Object>(getItemProvider(parent).getChildren(parent));
			ElementRelations relations = ElementActionFactory.create((Element) parent);
			// ElementActionFactory may give null, in which case the element gets no relations
			// node.
			if (relations != null) {
				children.add(relations);
			}
			return children.toArray();
		} else if (parent instanceof EObject) {
			return getItemProvider(parent).getChildren(parent).toArray();
		} else if (parent instanceof ElementRelations) {
			ElementRelations relations = (ElementRelations) parent;
			List<Object> children = new ArrayList<Object>();
			// The related element's item provider must be a CategorizedElement; each entry is
			// wrapped with the relations node, which getParent later returns for the wrapper.
			for (RelationEntry entry : ((CategorizedElement) getItemProvider(relations.getElement())).getRelationsAndElements(relations.getElement())) {
				children.add(new FlowerElementWrapper(relations, entry));
			}
			return children.toArray();
		}
		// Wrappers and any unknown object have no children.
		return NO_CHILDREN;
	}

	private IEditingDomainItemProvider getItemProvider(Object object) {
		return EditingContext.getEditingDomainItemProviderFor(object);
	}

	public Object getParent(Object element) {
		if (element instanceof IFile) {
			return CodeSyncManager.INSTANCE;
		} else if (element instanceof EObject) {
			EObject eObject = (EObject) element;
			// A contained element goes up to its container; a root goes to its context's node when
			// that context is an AdapterProvider, and to null otherwise.
			if (eObject.eContainer() != null) {
				return eObject.eContainer();
			}
			EditingContext context = EditingContext.getEditingContext(eObject);
			return context instanceof AdapterProvider ? ((AdapterProvider) context).getNode() : null;
		} else if (element instanceof ElementRelations) {
			return ((ElementRelations) element).getElement();
		} else if (element instanceof FlowerElementWrapper) {
			return ((FlowerElementWrapper) element).getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof FlowerElementWrapper) {
			return false;
		} else if (element instanceof IFile || element instanceof CodeSyncManager || element instanceof ElementRelations) {
			return true;
		}
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (StructuredViewer) viewer;
		// The model is made only once, so a later input change replaces the viewer field here
		// while the NavigatorModel keeps the first viewer.
		if (model == null && newInput != null) {
			model = new NavigatorModel(this.viewer);
			refreshObserver = new RefreshObserver(model);
			EclipseFlowerMPPlugin.getObservable(EclipseFlowerMPPlugin.getDefault()).addObserver(refreshObserver);
			// Scheduling the job starts the workspace visit that loads the model files.
			model.refreshJob.schedule();
		}
	}

	/**
	 * Refreshes the tree when a model is opened or closed or one of its elements changes.
	 */
	public void notifyChanged(Notification notification) {
		// Notifications before inputChanged, or without a control, are dropped.
		if (viewer == null || viewer.getControl() == null) {
			return;
		}
		Display display = viewer.getControl().getDisplay();
		// The refresh is posted to the control's display thread and skipped if the control has
		// been disposed in the meantime.
		display.asyncExec(new Runnable() {
			public void run() {
				if (!viewer.getControl().isDisposed()) {
					viewer.refresh();
				}
			}
		});
	}

	public void dispose() {
		CodeSyncManager.INSTANCE.removeListener(adapterChangeListener);
		CodeSyncManager.INSTANCE.removeListener(this);
		for (AdapterProvider provider : CodeSyncManager.INSTANCE.values()) {
			((IChangeNotifier) provider.getAdapterFactory()).removeListener(this);
		}
		// model and refreshObserver are still null when no input was ever set, hence these checks.
		if (model != null) {
			model.refreshJob.cancel();
		}
		if (refreshObserver != null) {
			EclipseFlowerMPPlugin.getObservable(EclipseFlowerMPPlugin.getDefault()).deleteObserver(refreshObserver);
			refreshObserver = null;
		}
	}
}
