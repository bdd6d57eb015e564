/*
 * Background job that walks the workspace root with the navigator model as the resource visitor.
 * Before the walk, it stores a ProgressWorkedMonitor wrapping this job and the job's monitor in
 * the model's progressMonitor field.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

class ResourceVisitJob extends Job {

	final NavigatorModel navigator;
	
	ResourceVisitJob(NavigatorModel arg0, String arg1) {

		super(arg1);
		navigator = arg0;
	}

	protected IStatus run(IProgressMonitor monitor) {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		ProgressWorkedMonitor visitor = new ProgressWorkedMonitor(this, monitor);
		try {
			// Assigned before accept so the field is already set when the model is visited.
			navigator.progressMonitor = visitor;
			// A CoreException escapes as a RuntimeException, so this job returns OK_STATUS or
			// throws, never an error status.
			workspaceRoot.accept(navigator, 0);
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
		return Status.OK_STATUS;
	}
}
