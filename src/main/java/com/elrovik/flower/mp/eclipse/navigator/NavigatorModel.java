/*
 * Visits workspace resources for the refresh job. Each file whose extension is registered in
 * EditorRegistry, and which CodeSyncManager does not yet hold, is recorded in changedResources and
 * loaded through a get on the manager, with one unit of progress per file.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Opens the model files of the workspace in {@link CodeSyncManager}, in a job that refreshes the
 * navigator as it goes.
 */
public class NavigatorModel implements IResourceProxyVisitor {

	List<IFile> changedResources = new ArrayList<IFile>();
	Job refreshJob = new ResourceVisitJob(this, NavigatorModel.class.getSimpleName());
	StructuredViewer viewer;
	/**
	 * Not set here; visit calls worked on it, so the job must set it before visiting.
	 */
	IProgressMonitor progressMonitor;

	public NavigatorModel(StructuredViewer viewer) {
		this.viewer = viewer;
		refreshJob.setSystem(true);
	}

	public boolean visit(IResourceProxy proxy) {
		if (proxy.getType() == IResource.FILE) {
			IFile file = (IFile) proxy.requestResource();
			// The containsKey check keeps a file already held by the manager from being recorded
			// or counted twice.
			if (EditorRegistry.registry.containsKey(file.getFileExtension()) && !CodeSyncManager.INSTANCE.containsKey(file)) {
				changedResources.add(file);
				// get is called for its effect of putting the file into the manager; the returned
				// provider is not kept.
				CodeSyncManager.INSTANCE.get(file);
				progressMonitor.worked(1);
			}
		}
		// Returning true lets the visit descend into every folder.
		return true;
	}
}
