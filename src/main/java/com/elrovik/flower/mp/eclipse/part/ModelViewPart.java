/*
 * Builds and manages an EMF tree viewer over CodeSyncManager.INSTANCE, hosted inside a given
 * ViewPart. createViewer must run first. It creates the tree, the composed adapter factory behind
 * content, labels and the property sheet, and the EditingHelper that holds actions and the editing
 * domain. It then wires up the context menu and drag and drop. The class listens to
 * CodeSyncManager notifications, which post a refresh to the UI thread, and to tree selection
 * changes, which update the editing actions. disposeViewer undoes the registrations and disposes
 * the tree and helper.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.CodeSyncManager;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.ecore.provider.EcoreItemProviderAdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

public class ModelViewPart implements IViewerProvider, INotifyChangedListener, ISelectionChangedListener {
	/**
	 * The viewer that shows the model.
	 */
	protected TreeViewer treeViewer;

	/**
	 * The property sheet advanced page.
	 */
	protected PropertySheetPage propertySheetPage;

	/**
	 * Resources viewer adapter factory. 
	 */
	protected ComposedAdapterFactory adapterFactory;

	/**
	 * Created in createViewer; activate, selectionChanged, getEditingDomain and the context menu
	 * all go through it, so they require createViewer to have run.
	 */
	protected EditingHelper editingHelper;

	/**
	 * Host part that supplies the site for selection-provider and context-menu registration and
	 * the action bars for editing actions.
	 */
	private ViewPart viewPart;

	private static final String[] strings = { decode(""), decode("") };

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 4;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 28;
				break;
			default:
				key = 48;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public ViewPart getViewPart() {
		return viewPart;
	}

	/**
	 * Only stores the host; no widget or factory exists until createViewer is called.
	 */
	public ModelViewPart(ViewPart viewPart) {
		this.viewPart = viewPart;
	}

	/**
	 * This sets up the tree viewer.
	 */
	public Control createViewer(Composite parent) {
		// SWT.MULTI lets the user select several model elements at once.
		Tree tree = new Tree(parent, SWT.MULTI);
		
		treeViewer = new TreeViewer(tree);
		
		// Set up the adapter factory.
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

		// Instantiate UML part's adapter factory
		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new UMLItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new EcoreItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());

		// Set up the tree viewer.
		treeViewer.setContentProvider(new TreeContentProvider(adapterFactory));
		treeViewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		// Publishing the tree as the site's selection provider lets other workbench parts follow
		// its selection.
		viewPart.getSite().setSelectionProvider(treeViewer);

		// The CodeSyncManager singleton is the root input handed to TreeContentProvider.
		treeViewer.setInput(CodeSyncManager.INSTANCE);
        treeViewer.addSelectionChangedListener(this);

		// Registered after setInput so that change notifications refresh a viewer that already has
		// its input; disposeViewer removes this listener.
		CodeSyncManager.INSTANCE.addListener(this);
		
		editingHelper = new EditingHelper(this);
		editingHelper.updateActions(true);
		editingHelper.contributeToActionBars(viewPart.getViewSite().getActionBars(), true);
		
		// The context menu uses editingHelper as its menu listener, so this call must come after
		// the helper is created.
		configureViewer(treeViewer);

		return tree;
	}

	/**
	 * Called from the host's setFocus; it refreshes the actions and then gives keyboard focus to
	 * the tree.
	 */
	public void activate() {
		editingHelper.updateActions(false);
		treeViewer.getControl().setFocus();
	}
	
	/**
	 * Reverses createViewer: the selection listener goes before the tree is disposed, then the
	 * model listener and the helper are released.
	 */
	public void disposeViewer() {
		treeViewer.removeSelectionChangedListener(this);
		treeViewer.getTree().dispose();
		CodeSyncManager.INSTANCE.removeListener(this);
		editingHelper.dispose();
	}

	/**
	 * This is the viewer that shows the resources.
	 */
	public Viewer getViewer() {
		return treeViewer;
	}

	/**
	 * Refreshes the viewer when the code sync manager reports a change.
	 */
	public void notifyChanged(Notification notification) {
		// Only notifications sent by the CodeSyncManager trigger a refresh, and that notifier,
		// which is the tree's input, is the element passed on.
		if (notification.getNotifier() instanceof CodeSyncManager) {
			refreshViewer(treeViewer, notification.getNotifier(), false);
		}
	}

	/**
	 * This accesses a cached version of the property sheet.
	 */
	public IPropertySheetPage getPropertySheetPage() {
		// Created lazily and cached, using the adapter factory from createViewer, so it needs that
		// call to have happened first.
		if (propertySheetPage == null) {
			propertySheetPage = new PropertySheetPage();
			propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		}
		return propertySheetPage;
	}

	protected void configureViewer(StructuredViewer viewer) {
		MenuManager manager = new MenuManager(strings[0]);
		manager.add(new Separator(strings[1]));
		// Because all items are removed before each showing, the editingHelper listener refills
		// the menu every time it opens.
		manager.setRemoveAllWhenShown(true);
		manager.addMenuListener(editingHelper);

		// Create the context menu
		Menu menu = manager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// The unwrapping provider lets contributed menu actions see model objects instead of EMF
		// wrapper items.
		viewPart.getSite().registerContextMenu(manager, new UnwrappingSelectionProvider(viewer));

		// Set up drag and drop.
		int dndOperations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		viewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(viewer));

		// The drop adapter receives this part rather than the bare viewer.
		viewer.addDropSupport(dndOperations, transfers, new ViewerDropAdapter(this));
	}

	public EditingDomain getEditingDomain() {
		return editingHelper.getEditingDomain();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		editingHelper.updateActions(false);
	}

	/**
	 * Static so that any structured viewer can be refreshed this way; isAsync is only passed on to
	 * ViewerRefreshRunnable, and the work itself is always posted with asyncExec.
	 */
	public static void refreshViewer(final StructuredViewer viewer, final Object element, final boolean isAsync) {
		// A viewer with no control has nothing to refresh, so nothing is queued.
		if (viewer.getControl() == null) {			
			return;
		}
		ViewerRefreshRunnable viewerRefreshRunnable = new ViewerRefreshRunnable(viewer, element, isAsync);
		// asyncExec runs the refresh on the display thread, so callers on non-UI threads, such as
		// model notifications, can use it.
		viewer.getControl().getDisplay().asyncExec(viewerRefreshRunnable);
	}
}
