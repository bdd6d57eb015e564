/*
 * Tree viewer over a CompareInput's differences, labelled through DiffLabelProviderFactory
 * composed with the shared compare item providers. SelectionSyncRunnable listens on the tree and
 * MenuUpdateListener on the compare configuration. An EContentAdapter on the root group of the
 * input refreshes the whole tree on any change beneath it. That adapter moves with the input, and
 * it comes off on dispose along with the configuration listener.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

import com.elrovik.emf.compare.CompareItemProviders;
import com.elrovik.emf.compare.diff.DiffElement;

/**
 * The tree of the differences of the code sync compare. A difference selected here is
 * published in the compare configuration; one published there is selected here, and its
 * actions make the context menu.
 */
public class DifferenceTreeViewer extends TreeViewer {

	boolean selectionFromTree;

	Menu contextMenu;

	ActionSource actionProvider;

	CompareConfiguration configuration;

	private final MenuUpdateListener menuUpdateListener = new MenuUpdateListener(this);

	/**
	 * EContentAdapter attaches itself to every object under the root it is added to, so a change
	 * anywhere in the group tree reaches this handler.
	 */
	private final EContentAdapter refresher = new EContentAdapter() {
		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			// Notifications can arrive after the tree widget is disposed, and refreshing a
			// disposed SWT control throws, so the refresh is skipped then.
			if (!getControl().isDisposed()) {
				refresh();
			}
		}
	};

	public DifferenceTreeViewer(Composite parent, CompareConfiguration configuration) {
		// SWT.SINGLE allows one selected difference at a time.
		super(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		this.configuration = configuration;
		// Read once here, so the manager's action source must be set before the viewer is built,
		// as CompareEditorHost.prepareInput does.
		actionProvider = CodeSyncManager.getInstance().getActionSource();
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(new DiffLabelProviderFactory());
		adapterFactory.addAdapterFactory(CompareItemProviders.getAdapterFactory());
		setContentProvider(new AdapterFactoryContentProvider(adapterFactory) {
			@Override
			public Object[] getElements(Object object) {
				// For a CompareInput, the top rows are the children of its root group; any other
				// input goes to the adapter factory.
				return object instanceof CompareInput ? ((CompareInput) object).getDiffs().toArray() : super.getElements(object);
			}
		});
		setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		getTree().addSelectionListener(new SelectionSyncRunnable(this));
		configuration.addPropertyChangeListener(menuUpdateListener);
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		if (oldInput instanceof CompareInput) {
			getRoot((CompareInput) oldInput).eAdapters().remove(refresher);
		}
		// The contains check keeps a second copy of the adapter off the root.
		if (input instanceof CompareInput && !getRoot((CompareInput) input).eAdapters().contains(refresher)) {
			getRoot((CompareInput) input).eAdapters().add(refresher);
		}
		super.inputChanged(input, oldInput);
	}

	private static Notifier getRoot(CompareInput input) {
		// The root group is reached as the notifier of its children list, which requires getDiffs
		// to return the EMF containment list itself; otherwise the casts throw ClassCastException.
		EList<DiffElement> differences = (EList<DiffElement>) input.getDiffs();
		return (Notifier) ((NotifyingList<DiffElement>) differences).getNotifier();
	}

	@Override
	protected void handleDispose(DisposeEvent event) {
		// Both the listener and the adapter must be removed, or the configuration and the model
		// would keep notifying a disposed viewer.
		configuration.removePropertyChangeListener(menuUpdateListener);
		if (getInput() instanceof CompareInput) {
			getRoot((CompareInput) getInput()).eAdapters().remove(refresher);
		}
		super.handleDispose(event);
	}
}
