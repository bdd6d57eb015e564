/*
 * Job named after the file that runs three steps in turn on the UI thread, each waiting for the
 * one before: updating enablement, creating the new file from the name, folder and container, and
 * syncing the selection. When the steps return normally the job reports OK.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.PlatformUI;

/**
 * Copies the file of the given name from a folder into a container: disables the owner's control,
 * asks whether to overwrite, then refreshes the viewer.
 */
public class FileView extends Job {
	final ButtonHelper page;
	final ButtonHelper parent;
	final ViewSynchronizer synchronizer;
	private final String fileName;
	private final IFolder folder;
	private final IContainer container;

	public FileView(ButtonHelper parent, ViewSynchronizer synchronizer, String fileName, IFolder folder, IContainer container) {
		super(fileName);
		// page and parent always refer to the same helper.
		this.page = parent;
		this.parent = parent;
		this.synchronizer = synchronizer;
		this.fileName = fileName;
		this.folder = folder;
		this.container = container;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// syncExec blocks the job until each step has finished, so the steps never overlap or
		// change order.
		PlatformUI.getWorkbench().getDisplay().syncExec(new EnablementUpdater(this));
		PlatformUI.getWorkbench().getDisplay().syncExec(new NewFileRunnable(this, fileName, folder, container));
		PlatformUI.getWorkbench().getDisplay().syncExec(new SelectionSyncRunnable(this));
		return Status.OK_STATUS;
	}
}
