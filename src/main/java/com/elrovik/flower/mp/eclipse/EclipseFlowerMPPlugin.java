/*
 * Plug-in activator: on start it records itself as the shared instance, starts the bridge server
 * on a port taken from preferences, registers property sheet and saveables adapter factories,
 * subscribes the model map to workspace changes and, when a workbench runs, queues perspective
 * closing and plug-in initialization on the UI thread. Stop removes the workspace subscription,
 * stops the server and clears the instance. Most other members read boolean preferences by key, or
 * expose the dialog settings, the bundle path and the definition registry.
 */
package com.elrovik.flower.mp.eclipse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.uml2.uml.Element;
import org.osgi.framework.BundleContext;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mediaprovider.MainProfile;
import com.elrovik.flower.mediaprovider.ProfileInitializer;
import com.elrovik.flower.mediaprovider.SecondaryProfile;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorContentProvider;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

/**
 * The activator of the plug-in.
 */
public class EclipseFlowerMPPlugin extends AbstractUIPlugin {

	public static final String BRIDGE_PORT = "com.elrovik.flexbridge.port";
	/**
	 * Used when neither a system property nor a stored preference sets the port.
	 */
	public static final int DEFAULT_BRIDGE_PORT = 9099;

	public static final String SHOW_ON_EDITOR_SAVING = "showOnEditorSaving";
	public static final String SELECTION_SYNC = "selectionSync";
	public static final String ENABLED = "enabled";
	public static final String EDITING_DEFAULT = "editingDefault";
	public static final String CODE_SYNC = "codeSync";
	public static final String AUTO_CREATE_ELEMENT_AFTER_EDITING = "autoCreateElementAfterEditing";

	/**
	 * A key in the dialog settings, not in the preference store.
	 */
	private static final String LAST_DIRECTORY = "lastDirectory";

	public static boolean DEBUG;
	public static boolean debug;
	public static boolean controlFlag;

	private static EclipseFlowerMPPlugin plugin;

	/**
	 * Observable skips notification unless its changed flag is set, so this override sets it first
	 * and every call reaches all observers.
	 */
	private final Observable observable = new Observable() {
		public void notifyObservers(Object arg) {
			setChanged();
			super.notifyObservers(arg);
		}
	};

	private boolean initialized;

	private BridgeServer bridgeServer;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before anything below can call getDefault.
		plugin = this;
		// Integer.getInteger reads a JVM system property named like the key, which overrides the
		// built-in default; a value stored by the user still wins over either.
		getPreferenceStore().setDefault(BRIDGE_PORT, Integer.getInteger(BRIDGE_PORT, DEFAULT_BRIDGE_PORT));
		bridgeServer = new BridgeServer(getPreferenceStore().getInt(BRIDGE_PORT));
		bridgeServer.start();
		FlowerDiagramEditor.sessionProvider = new FlowerDiagramEditor.SessionProvider(bridgeServer);
		// Built only for what its constructor does; the instance is not kept.
		new FlowerEditorResolver();
		PropertySheetAdapterFactory propertySheetAdapterFactory = new PropertySheetAdapterFactory(this, new FlowerTabbedPropertyContributor(this), new Class[] { ITabbedPropertySheetPageContributor.class });
		// The same factory serves UML elements and wrapped elements.
		Platform.getAdapterManager().registerAdapters(propertySheetAdapterFactory, Element.class);
		Platform.getAdapterManager().registerAdapters(propertySheetAdapterFactory, FlowerElementWrapper.class);
		Platform.getAdapterManager().registerAdapters(new SaveablesAdapterFactory(this), NavigatorContentProvider.class);
		// Paired with the removal in stop.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(CodeSyncManager.INSTANCE);
		if (PlatformUI.isWorkbenchRunning()) {
			// Queued, so both run on the UI thread after activation returns; skipped when no
			// workbench is running.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new ClosePerspectivesRunnable(this));
			PlatformUI.getWorkbench().getDisplay().asyncExec(new InitPluginRunnable(this));
		}
	}

	public void stop(BundleContext context) throws Exception {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(CodeSyncManager.INSTANCE);
		// Relies on start having set bridgeServer.
		bridgeServer.stop();
		plugin = null;
		super.stop(context);
	}

	public static EclipseFlowerMPPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the view with the given id in the active page, or <code>null</code>
	 */
	public static IViewPart findView(String viewId) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// No window or no page yields null instead of an exception.
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		return page == null ? null : page.findView(viewId);
	}

	public static Settings getSettings() {
		// A new wrapper on every call, over the same dialog settings.
		return new Settings(getDefault().getDialogSettings());
	}

	/**
	 * @return the folder of the plug-in, where its native libraries are
	 */
	public static String getLibraryPath() {
		try {
			// Ends with the separator, so file names can be appended directly.
			return FileLocator.getBundleFile(getDefault().getBundle()).getAbsolutePath() + File.separator;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public BridgeServer getBridgeServer() {
		return bridgeServer;
	}

	public boolean isShowOnEditorSaving() {
		return getPreferenceStore().getBoolean(SHOW_ON_EDITOR_SAVING);
	}

	public boolean isSelectionSyncEnabled() {
		return getPreferenceStore().getBoolean(SELECTION_SYNC);
	}

	public boolean isEnabledFlag() {
		return getPreferenceStore().getBoolean(ENABLED);
	}

	public boolean isEditingDefaultEnabled() {
		return getPreferenceStore().getBoolean(EDITING_DEFAULT);
	}

	public boolean isCodeSyncEnabled() {
		return getPreferenceStore().getBoolean(CODE_SYNC);
	}

	/**
	 * @return the options the code sync job runs with: the preferences of the plug-in
	 */
	public Object getCodeSyncOptions() {
		// The store itself is returned, so readers see later preference changes.
		return getPreferenceStore();
	}

	/**
	 * @return the definitions of the model file types; each registers itself when first read
	 */
	static List<FlowerDefinition> getDefinitions(EclipseFlowerMPPlugin plugin) {
		// The plugin argument is ignored; the result is a fixed list of three singletons.
		return Arrays.asList(MainProfile.INSTANCE, SecondaryProfile.INSTANCE, ProfileInitializer.INSTANCE);
	}

	static void loadDefinition(EclipseFlowerMPPlugin plugin, FlowerDefinition definition) {
		plugin.getNLEditorRegistry().register(definition);
	}

	public EditorRegistry getNLEditorRegistry() {
		// Always the shared registry, whatever plug-in instance is asked.
		return EditorRegistry.instance;
	}

	public boolean getAutoCreateElementAfterEditing() {
		return getPreferenceStore().getBoolean(AUTO_CREATE_ELEMENT_AFTER_EDITING);
	}

	public void setInitialized(boolean initialized) {
		// Only stores the flag; observers are not notified here.
		this.initialized = initialized;
	}

	/**
	 * Notifies its observers once the plug-in is initialized.
	 */
	public static Observable getObservable(EclipseFlowerMPPlugin plugin) {
		return plugin.observable;
	}

	public static class Settings {
		private IDialogSettings dialogSettings;

		Settings(IDialogSettings dialogSettings) {
			this.dialogSettings = dialogSettings;
		}

		public String getLastDirectory() {
			return dialogSettings.get(LAST_DIRECTORY);
		}

		public void setLastDirectory(String lastDirectory) {
			dialogSettings.put(LAST_DIRECTORY, lastDirectory);
		}
	}

}
