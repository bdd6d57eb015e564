/*
 * Base of the per-file editing contexts: the constructor loads the file's resource through the
 * subclass hook loadResource, addressed by a platform resource URI built from the file's workspace
 * path, then wraps the context in a FileSaveable. Saving writes the resource with empty options
 * and then marks the command stack as saved, which clears its dirty state. The file doubles as
 * navigator node and, through its full path, as key; most static helpers just forward to that
 * file, its label or its key.
 */
package com.elrovik.flower.mp.eclipse;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.Saveable;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;

/**
 * The editing domain of one model file: loads it, saves it and gives it a {@link Saveable}.
 */
public abstract class AdapterProvider extends EditingContext {

	protected IFile file;
	protected Resource resource;
	protected boolean generateForComparison;
	private Saveable saveable;

	public AdapterProvider(FlowerDefinition definition, IFile file, boolean generateForComparison) throws GenerationException {
		super(definition.createAdapterFactory(), definition);
		this.file = file;
		this.generateForComparison = generateForComparison;
		try {
			// loadResource is called while this constructor runs, before any subclass field
			// initializers, so overrides must not depend on their own fields; any runtime failure
			// while loading surfaces as a GenerationException carrying only its message.
			resource = loadResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true));
		} catch (RuntimeException e) {
			throw new GenerationException(e.getMessage());
		}
		saveable = new FileSaveable(this);
	}

	protected abstract Resource loadResource(URI uri);

	public Saveable getSaveable() {
		return saveable;
	}

	@Override
	public IFile getFile() {
		return file;
	}

	/**
	 * @return the navigator node of the model: its file
	 */
	public Object getNode() {
		return file;
	}

	public String getKey() {
		return file.getFullPath().toString();
	}

	/**
	 * @return the root element of the model
	 */
	public EObject getElementType() {
		// Null for an empty resource, otherwise its first root object.
		return resource.getContents().isEmpty() ? null : resource.getContents().get(0);
	}

	public String getLabel() {
		return file.getFullPath().makeRelative().toString();
	}

	/**
	 * Marks the model as saved in its command stack.
	 */
	public void apply() {
		((BasicCommandStack) getCommandStack()).saveIsDone();
	}

	public void save() {
		// Passes no monitor; save(monitor) does not use it anyway.
		save(null);
	}

	public void save(IProgressMonitor monitor) {
		try {
			// An I/O failure is rethrown unchecked before apply runs, so the command stack stays
			// dirty.
			resource.save(Collections.emptyMap());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		apply();
	}

	public static String getLabel(AdapterProvider provider) {
		return provider.getLabel();
	}

	public static String describe(AdapterProvider provider) {
		return provider.getLabel();
	}

	public static IFile getResource(AdapterProvider provider) {
		return provider.file;
	}

	public static IFile getSourceFile(AdapterProvider provider) {
		return provider.file;
	}

	public static IFile getFile(AdapterProvider provider) {
		return provider.file;
	}

	public static String getKey(AdapterProvider provider) {
		return provider.getKey();
	}

	public static String getWorkspacePath() {
		// Absolute file-system location of the workspace root, in the platform's path syntax.
		return ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
	}

}
