/*
 * Editor that shows model diagrams in the Flex client inside an SWT Browser and exchanges commands
 * with it over a bridge session. Each instance takes a new session from the static
 * sessionProvider, which must be set before any editor is created; incoming commands go through
 * SessionBridge to the editor's communication channel, registered on the adapter of every diagram
 * shown. init turns a file input into a DiagramEditorInput and attaches name and command-stack
 * listeners; showDiagram adds diagrams later, and dispose detaches everything. Dirty state and
 * saving span all editing domains of the input, and static helpers open diagrams, select views and
 * reveal elements in the navigator.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.part.EditorPart;

import com.elrovik.flexbridge.BridgeFactory;
import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.BridgeServer;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.IndexedBase;
import com.elrovik.flower.mp.eclipse.command.flextojava.SelectDiagramElementsCommand;
import com.elrovik.flower.mp.eclipse.command.javatoflex.BringDiagramToFrontCommand;
import com.elrovik.flower.mp.eclipse.command.javatoflex.ModifySelectionOnDiagramCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

/**
 * Shows the diagrams of a model in the Flex client, which runs in a browser and talks to
 * the editor through a bridge session; what Flex sends goes to the editor's channel.
 */
public class FlowerDiagramEditor extends EditorPart implements ISelectionProvider {

	/**
	 * The fully qualified class name is the editor id passed to openEditor.
	 */
	public static final String ID = FlowerDiagramEditor.class.getName();

	public static boolean skipChecks;
	/**
	 * Read by SessionProvider.getMinVersion and sent to the client in the page URL.
	 */
	public static int defaultMinVersion;
	/**
	 * Must be assigned before the first editor is constructed, since the constructor calls it
	 * directly.
	 */
	public static SessionProvider sessionProvider;

	/**
	 * Notified through SelectionNotifier whenever setSelection runs.
	 */
	List<ISelectionChangedListener> selectionListeners = new ArrayList<ISelectionChangedListener>();
	ISelection selection = StructuredSelection.EMPTY;

	private final IndexedBase session;
	private final SessionBridge bridge = new SessionBridge();
	private final CommunicationChannel communicationChannel = new EditorForwardingHandler(this);
	private final NameChangeListener nameChangeListener = new NameChangeListener(this);

	private final EditorListener editorListener = new EditorListener(this);
	private Browser browser;

	public FlowerDiagramEditor() {
		// The session is cast to IndexedBase, whose index goes into the client URL; with the
		// bridge as receiver, the session's incoming commands reach this editor.
		session = (IndexedBase) sessionProvider.getSession();
		session.setReceiver(bridge);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// A file input is resolved to the first Diagram in the model CodeSyncManager holds for
		// that file; with no diagram the editor does not open.
		if (input instanceof IFileEditorInput) {
			Diagram diagram = findDiagram(CodeSyncManager.INSTANCE.get(((IFileEditorInput) input).getFile()));
			if (diagram == null) {
				throw new PartInitException(input.getName());
			}
			// From here on the input is a DiagramEditorInput, which the cast below requires.
			input = new DiagramEditorInput(diagram);
		}
		setSite(site);
		setInput(input);
		DiagramEditorInput diagramInput = (DiagramEditorInput) input;
		for (Diagram diagram : diagramInput.getDiagrams()) {
			// The channel goes on each diagram's communication adapter; showDiagram and dispose
			// keep this registration in step with the input's diagrams.
			CommunicationAdapter.getAdapterFor(diagram).getChannels().add(communicationChannel);
		}
		// The main diagram starts out as the active one.
		diagramInput.setActiveDiagram(diagramInput.getDiagram());
		((IChangeNotifier) diagramInput.getEditingDomains()[0].getAdapterFactory()).addListener(nameChangeListener);
		// The name listener was added only to the first provider's adapter factory, while the
		// command-stack listener goes on every provider.
		for (AdapterProvider provider : diagramInput.getEditingDomains()) {
			provider.getCommandStack().addCommandStackListener(editorListener);
		}
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
	}

	/**
	 * Scans every resource depth first and returns the first Diagram in content order, or null.
	 */
	private static Diagram findDiagram(AdapterProvider provider) {
		for (Resource resource : provider.getResourceSet().getResources()) {
			for (Iterator<EObject> i = resource.getAllContents(); i.hasNext();) {
				EObject object = i.next();
				if (object instanceof Diagram) {
					return (Diagram) object;
				}
			}
		}
		return null;
	}

	@Override
	public void createPartControl(Composite parent) {
		browser = new Browser(parent, SWT.NONE);
		// The load listener is added before setUrl, so it is already in place when the page starts
		// loading.
		browser.addProgressListener(new EditorLoadListener(this));
		browser.setUrl(getUrl(session));
		// The editor itself becomes the site's selection provider, so setSelection reaches
		// workbench listeners through selectionListeners.
		getSite().setSelectionProvider(this);
		addSelectionChangedListener(new EditorSelectionListener(this));
	}

	/**
	 * @return the page of the Flex client, told the bridge port and the index of the given session
	 */
	static String getUrl(IndexedBase session) {
		// If the bundle root cannot be resolved, the error is logged and the URL is only the
		// query, e.g. port 4000, index 2 and min version 1 give
		// "?port=4000&session=2&minVersion=1".
		String base = "";
		try {
			URL root = EclipseFlowerMPPlugin.getDefault().getBundle().getEntry("/");
			// FileLocator.toFileURL yields a file URL for the bundle root, extracting it to disk
			// when needed, so the browser can load it.
			base = FileLocator.toFileURL(root).toExternalForm();
		} catch (IOException e) {
			EclipseFlowerMPPlugin.getDefault().getLog().error(e.getMessage(), e);
		}
		return base + "?port=" + EclipseFlowerMPPlugin.getDefault().getBridgeServer().getPort()
				+ "&session=" + session.getIndex() + "&minVersion=" + sessionProvider.getMinVersion();
	}

	@Override
	public void dispose() {
		// Detaching the receiver first stops the session from delivering commands to a disposed
		// editor.
		session.setReceiver(null);
		// The check covers an init that failed before the input was set.
		if (getEditorInput() instanceof DiagramEditorInput) {
			DiagramEditorInput input = (DiagramEditorInput) getEditorInput();
			for (Diagram diagram : input.getDiagrams()) {
				CommunicationAdapter.getAdapterFor(diagram).getChannels().remove(communicationChannel);
			}
			// Both listeners are removed from every provider still held, including those added
			// later by showDiagram.
			for (AdapterProvider provider : input.getEditingDomains()) {
				((IChangeNotifier) provider.getAdapterFactory()).removeListener(nameChangeListener);
				provider.getCommandStack().removeCommandStackListener(editorListener);
			}
		}
		super.dispose();
	}

	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}

	public SessionBridge getCommandExecutor() {
		return bridge;
	}

	/**
	 * Adds the diagram to the editor if needed and brings it to front in Flex.
	 */
	public void showDiagram(Diagram diagram) {
		// Relies on init having made the input a DiagramEditorInput.
		DiagramEditorInput input = (DiagramEditorInput) getEditorInput();
		if (!input.containsDiagram(diagram)) {
			AdapterProvider provider = (AdapterProvider) EditingContext.forDiagram(diagram);
			// Listeners are added only for a provider not yet held, so a shared provider does not
			// get them twice; this check must run before addDiagram, which records the provider.
			if (!input.containsEditingDomain(provider)) {
				((IChangeNotifier) provider.getAdapterFactory()).addListener(nameChangeListener);
				provider.getCommandStack().addCommandStackListener(editorListener);
			}
			input.addDiagram(diagram);
			CommunicationAdapter.getAdapterFor(diagram).getChannels().add(communicationChannel);
			setPartName(input.getName());
			setTitleToolTip(input.getToolTipText());
		}
		// Runs whether or not the diagram was new, so calling this for a diagram already shown
		// just brings it to front.
		input.setActiveDiagram(diagram);
		communicationChannel.sendCommand(new BringDiagramToFrontCommand(diagram));
	}

	public void setActivated(boolean activated) {
		// Only activation is acted on; false does nothing.
		if (activated) {
			getSite().getPage().activate(this);
		}
	}

	/**
	 * Updates the dirty state shown in the title.
	 */
	public void refresh(boolean force) {
		// Makes the workbench ask isDirty again; force also recomputes the part name from the
		// input.
		firePropertyChange(PROP_DIRTY);
		if (force) {
			setPartName(getEditorInput().getName());
		}
	}

	@Override
	public boolean isDirty() {
		// Dirty when any provider's command stack reports that a save is needed; the cast requires
		// a BasicCommandStack.
		for (AdapterProvider provider : ((DiagramEditorInput) getEditorInput()).getEditingDomains()) {
			if (((BasicCommandStack) provider.getCommandStack()).isSaveNeeded()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		for (AdapterProvider provider : ((DiagramEditorInput) getEditorInput()).getEditingDomains()) {
			// Saves every editing domain of the input, then fires PROP_DIRTY so the workbench
			// rereads isDirty.
			provider.save(monitor);
		}
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		if (browser != null) {
			browser.setFocus();
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.remove(listener);
	}

	public ISelection getSelection() {
		return selection;
	}

	public void setSelection(ISelection selection) {
		this.selection = selection;
		// run is called directly, so listeners are notified before setSelection returns.
		new SelectionNotifier(this).run();
	}

	/**
	 * Opens the diagrams of the selection, or for an element the first diagram that shows it.
	 */
	public static void open(IStructuredSelection selection) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (Object object : selection.toList()) {
			// For an element that is not a diagram, the first View in its resource referring to it
			// (diagrams excluded) is sought, and its enclosing Diagram is opened.
			Diagram diagram = object instanceof Diagram ? (Diagram) object : null;
			View view = null;
			if (diagram == null && object instanceof EObject) {
				for (Iterator<EObject> i = ((EObject) object).eResource().getAllContents(); i.hasNext() && view == null;) {
					EObject candidate = i.next();
					if (candidate instanceof View && ((View) candidate).getRefElement() == object && !(candidate instanceof Diagram)) {
						view = (View) candidate;
					}
				}
				// An element that no view refers to is skipped.
				if (view == null) {
					continue;
				}
				EObject container = view;
				// Walks up the containment chain to the nearest Diagram.
				while (!(container instanceof Diagram)) {
					container = container.eContainer();
				}
				diagram = (Diagram) container;
			}
			// Objects that are neither diagrams nor EObjects arrive here with no diagram and are
			// skipped.
			if (diagram == null) {
				continue;
			}
			try {
				// Because of the subset-based equals of DiagramEditorInput an open editor may be
				// reused; showDiagram then makes sure the diagram is held and brought to front.
				IEditorPart editor = page.openEditor(new DiagramEditorInput(diagram), ID);
				((FlowerDiagramEditor) editor).showDiagram(diagram);
				if (view != null) {
					// The view is selected through the active editor, which openEditor has just
					// activated.
					select(new StructuredSelection(view));
				}
			} catch (PartInitException e) {
				// Wrapping PartInitException in an unchecked exception ends the loop, leaving the
				// remaining objects unopened.
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Selects the views in the active diagram editor.
	 */
	public static void select(IStructuredSelection selection) {
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// Does nothing when the active editor is not a diagram editor.
		if (!(editor instanceof FlowerDiagramEditor)) {
			return;
		}
		// The selection is sent as a list of editing-context object ids, in selection order.
		List<Long> ids = new ArrayList<Long>();
		for (Object object : selection.toList()) {
			ids.add(EditingContext.getObjectId(object));
		}
		((FlowerDiagramEditor) editor).communicationChannel.sendCommand(new ModifySelectionOnDiagramCommand(ids));
	}

	/**
	 * Selects the elements in the navigator of the active page.
	 */
	public static void selectInNavigator(IStructuredSelection selection) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Only the first CommonNavigator among the page's views is used, and only if it is already
		// created, since getView(false) does not restore it.
		for (IViewReference reference : page.getViewReferences()) {
			if (reference.getView(false) instanceof CommonNavigator) {
				CommonNavigator navigator = (CommonNavigator) reference.getView(false);
				page.activate(navigator);
				navigator.selectReveal(selection);
				return;
			}
		}
	}

	/**
	 * These static accessors let helper classes in this package reach protected members of an
	 * editor instance.
	 */
	static void firePropertyChange(FlowerDiagramEditor editor, int property) {
		editor.firePropertyChange(property);
	}

	static SessionBridge getCommandDispatcher(FlowerDiagramEditor editor) {
		return editor.bridge;
	}

	static void setPartName(FlowerDiagramEditor editor, String name) {
		editor.setPartName(name);
	}

	static void setTitleToolTip(FlowerDiagramEditor editor, String toolTip) {
		editor.setTitleToolTip(toolTip);
	}

	static String toScriptArgument(FlowerDiagramEditor editor, String value) {
		// Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
		// again: a'b\c becomes 'a\'b\\c'.
		return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	static Browser getBrowser(FlowerDiagramEditor editor) {
		return editor.browser;
	}

	/**
	 * Passes what Flex sends to the editor's channel, and what the channel dispatches to Flex.
	 */
	public class SessionBridge implements BridgeFactory {

		/**
		 * Commands that are not FlexToJavaCommand go out through sendCommand; the others run
		 * through executeCommand, and a SelectDiagramElementsCommand is first given this editor.
		 */
		public void executeCommand(Object command) {
			if (!(command instanceof FlexToJavaCommand)) {
				communicationChannel.sendCommand(command);
				return;
			}
			if (command instanceof SelectDiagramElementsCommand) {
				((SelectDiagramElementsCommand) command).setEditor(FlowerDiagramEditor.this);
			}
			communicationChannel.executeCommand(command);
		}

		public void dispatch(Object command) {
			// Sends the command to the client over this editor's own session.
			session.sendCommand(command);
		}
	}

	/**
	 * Gives each editor its own session of the bridge.
	 */
	public static class SessionProvider {

		private final BridgeServer server;

		public SessionProvider(BridgeServer server) {
			this.server = server;
		}

		/**
		 * Creates a new session on every call, so each editor constructor gets its own.
		 */
		public BridgeSession getSession() {
			return server.createSession();
		}

		/**
		 * The same value for every session, read from the static defaultMinVersion.
		 */
		public int getMinVersion() {
			return defaultMinVersion;
		}
	}

}
