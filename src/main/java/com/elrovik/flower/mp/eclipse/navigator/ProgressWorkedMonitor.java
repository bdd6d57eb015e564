/*
 * Wraps a progress monitor and refreshes the navigator after each unit of work.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.ui.PlatformUI;

class ProgressWorkedMonitor extends ProgressMonitorWrapper {
	
	final ResourceVisitJob job;
	
	ProgressWorkedMonitor(ResourceVisitJob job, IProgressMonitor monitor) {
		super(monitor);
		this.job = job;
	}
	
	@Override
	public void worked(int work) {
		super.worked(work);
		// asyncExec queues the refresh on the display thread and returns at once, so the job is
		// not held up by the UI.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new ParentRefreshRunnable(this));
	}
}
