/*
 * Background workspace job that runs the resource updater over a snapshot of files, one at a time,
 * and then tells the shared sync manager to finish. It runs at short priority, and its name is
 * decoded from an XOR-encoded constant when the class loads.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

class FileProcessingJob extends WorkspaceJob{

	private ArrayList<IFile> files;
	private static final String jobName = decode("");
	
	public FileProcessingJob(ResourceUpdater resourceUpdater, ArrayList<IFile> fileSet) {
		super(jobName);
		this.resourceUpdater = resourceUpdater;
		// The list is copied, so later changes to the caller's list do not affect which files this
		// job visits.
		this.files = new ArrayList<IFile>(fileSet);
		setPriority(Job.SHORT);
	}

	@Override
	public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
		for(IFile file : files) {
			ResourceUpdater.update(resourceUpdater, file);
		}
		// Called once after the loop, even when the file list is empty.
		CodeSyncManager.INSTANCE.finish();		
		return Status.OK_STATUS;
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 118;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 76;
				break;
			case 3:
				key = 16;
				break;
			default:
				key = 27;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	final ResourceUpdater resourceUpdater;
}
