/*
 * Map from model file to its loaded editing context, shared through one static instance; get fills
 * it lazily and the nested ModelSaveables empties it. Loading a model fires an ADD notification
 * and closing one fires REMOVE to the registered listeners, while the saveables provider maps each
 * context's Saveable to its file node for the navigator. As a workspace listener it collects
 * removed files that are loaded and queues their removal on the UI thread. It also hands out one
 * lazily created CodeSyncJob.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.SaveablesProvider;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;

/**
 * The open model files, each with its {@link AdapterProvider}; the root of the navigator.
 * Forgets the models whose files are removed from the workspace.
 */
public class CodeSyncManager extends HashMap<IFile, AdapterProvider> implements IResourceChangeListener {

	public static final CodeSyncManager INSTANCE = new CodeSyncManager();
	/**
	 * A second name for the same object.
	 */
	public static final CodeSyncManager instance = INSTANCE;

	private final List<INotifyChangedListener> listeners = new ArrayList<INotifyChangedListener>();
	private final ArrayList<SaveableListener> saveableListeners = new ArrayList<SaveableListener>();
	private final ModelSaveables saveables = new ModelSaveables();
	private IProject project;
	private boolean dialogEnabled = true;
	private CodeSyncJob codeSyncJob;
	/**
	 * Read by the navigator refresh runnable; refresh sets it to each element in turn just before
	 * running one.
	 */
	Object elementToRefresh;

	/**
	 * @return the model of the file, which is loaded on the first call
	 */
	public AdapterProvider get(IFile file) {
		// super.get avoids calling this override again.
		AdapterProvider provider = super.get(file);
		if (provider == null) {
			// The definition is looked up by file extension, and the setting from
			// EditingDomainFactory picks the kind of context.
			FlowerDefinition definition = EditorRegistry.registry.get(file.getFileExtension());
			try {
				provider = (AdapterProvider) EditingDomainFactory.createEditingDomain(EditingDomainFactory.isUseCustomDomain(), definition, file, false);
			} catch (GenerationException e) {
				// The failure comes back unchecked and nothing is stored, so the next call tries
				// to load again.
				throw new RuntimeException(e);
			}
			put(file, provider);
			// Holds only the project of the most recently loaded model.
			project = file.getProject();
			fire(new ModelNotification(this, Notification.ADD, null, provider));
		}
		return provider;
	}

	public HashMap<IFile, AdapterProvider> getMap() {
		return this;
	}

	public ModelSaveables getSaveables() {
		return saveables;
	}

	public CodeSyncJob getCodeSyncJob() {
		// Created once and reused, so its element list persists between runs until reset.
		if (codeSyncJob == null) {
			codeSyncJob = new CodeSyncJob();
		}
		return codeSyncJob;
	}

	/**
	 * Refreshes the elements in the navigator.
	 */
	public void refresh(List<?> elements, boolean force) {
		for (Object element : elements) {
			elementToRefresh = element;
			// Runs synchronously on the calling thread, once per element; the force flag is not
			// used.
			new RefreshNavigatorRunnable(this).run();
		}
	}

	/**
	 * Refreshes the navigator once the models are loaded.
	 */
	public void finish() {
		// Queued on the UI thread, so the refresh runs after the caller returns.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshNavigatorRunnable(this));
	}

	public void addListener(INotifyChangedListener listener) {
		listeners.add(listener);
	}

	public void removeListener(INotifyChangedListener listener) {
		listeners.remove(listener);
	}

	private void fire(Notification notification) {
		// Iterates a copy so a listener may add or remove listeners while being notified.
		for (INotifyChangedListener listener : new ArrayList<INotifyChangedListener>(listeners)) {
			listener.notifyChanged(notification);
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// Some events, such as pre-close and pre-delete, carry no delta.
		if (event.getDelta() == null) {
			return;
		}
		final List<IFile> removed = new ArrayList<IFile>();
		try {
			event.getDelta().accept(delta -> {
				// Only removed resources that are keys of the map count, so the cast to IFile
				// holds; returning true visits every child delta.
				if (delta.getKind() == IResourceDelta.REMOVED && containsKey(delta.getResource())) {
					removed.add((IFile) delta.getResource());
				}
				return true;
			});
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
		for (IFile file : removed) {
			// The context is read from the map now, but its removal runs later on the UI thread.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new RemoveElementRunnable(super.get(file)));
		}
	}

	public static IProject getProject(CodeSyncManager manager) {
		return manager.project;
	}

	public static ArrayList<SaveableListener> getListeners(CodeSyncManager manager) {
		return manager.saveableListeners;
	}

	public static ArrayList<SaveableListener> listenersOf(CodeSyncManager manager) {
		return getListeners(manager);
	}

	public static boolean isDialogEnabled(CodeSyncManager manager) {
		return manager.dialogEnabled;
	}

	public static void setDialogEnabled(CodeSyncManager manager, boolean dialogEnabled) {
		manager.dialogEnabled = dialogEnabled;
	}

	/**
	 * The saveables of the open models, by navigator node.
	 */
	class ModelSaveables extends SaveablesProvider {

		/**
		 * One saveable per loaded model, in map iteration order.
		 */
		public Saveable[] getSaveables() {
			List<Saveable> result = new ArrayList<Saveable>();
			for (AdapterProvider provider : values()) {
				result.add(provider.getSaveable());
			}
			return result.toArray(new Saveable[result.size()]);
		}

		/**
		 * Linear search by identity; an unknown saveable maps to an empty array.
		 */
		public Object[] getElements(Saveable saveable) {
			for (AdapterProvider provider : values()) {
				if (provider.getSaveable() == saveable) {
					return new Object[] { provider.getNode() };
				}
			}
			return new Object[0];
		}

		public Saveable getSaveable(Object element) {
			for (AdapterProvider provider : values()) {
				// Matches the file node with equals; null when the element is no loaded model
				// file.
				if (provider.getNode().equals(element)) {
					return provider.getSaveable();
				}
			}
			return null;
		}

		void dirtyChanged(Saveable[] changed) {
			fireSaveablesDirtyChanged(changed);
		}

		/**
		 * Closes the model of the node.
		 */
		public void remove(Object node) {
			// Removes from the outer map; a node that is not loaded is ignored and fires no
			// events.
			AdapterProvider provider = CodeSyncManager.this.remove(node);
			if (provider != null) {
				// The closing event goes out first, then the REMOVE notification carrying the old
				// context.
				fireSaveablesClosed(new Saveable[] { provider.getSaveable() });
				fire(new ModelNotification(CodeSyncManager.this, Notification.REMOVE, provider, null));
			}
		}
	}

}
