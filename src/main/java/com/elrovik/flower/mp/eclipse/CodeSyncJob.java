/*
 * Background job that groups the collected package elements by editing context, in the order they
 * were added, and for each context passes the packages and their project folders to every
 * feature-cache provider of the context's definition. Callers reset it, add elements and set flags
 * before scheduling; the element list is state shared between those calls and run. After a
 * successful run a navigator refresh of the elements is queued on the UI thread.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.Package;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

/**
 * Synchronizes the selected source folder packages of the open models with their code: each
 * language's feature cache of the model's definition runs on the packages, each with the folder
 * its name gives in the model file's project.
 */
public class CodeSyncJob extends Job {

	private final List<CodeSyncNodeType> elements = new ArrayList<CodeSyncNodeType>();
	private boolean forceRefresh;
	private Object options;
	private Shell parentShell;

	public CodeSyncJob() {
		super(CodeSyncJob.class.getSimpleName());
	}

	/**
	 * Forgets the elements of the last run; called on the UI thread, whose active shell parents
	 * the dialogs of the run.
	 */
	public void reset() {
		elements.clear();
		forceRefresh = false;
		// Null when called off a display thread, because Display.getCurrent is null there.
		parentShell = Display.getCurrent() == null ? null : Display.getCurrent().getActiveShell();
	}

	public void setForceRefresh(boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	public void addElements(List<CodeSyncNodeType> elements) {
		this.elements.addAll(elements);
	}

	public void setOptions(Object options) {
		this.options = options;
	}

	public static Shell getParentShell(CodeSyncJob job) {
		return job.parentShell;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// LinkedHashMap keeps contexts in first-seen order, so synchronization follows the order
		// elements were added; elements of one context share one list.
		Map<EditingContext, List<CodeSyncNodeType>> elementsByModel = new LinkedHashMap<EditingContext, List<CodeSyncNodeType>>();
		for (CodeSyncNodeType element : elements) {
			EditingContext context = EditingContext.getEditingContext(element);
			if (!elementsByModel.containsKey(context)) {
				elementsByModel.put(context, new ArrayList<CodeSyncNodeType>());
			}
			elementsByModel.get(context).add(element);
		}
		// One unit of work per context.
		monitor.beginTask(getName(), elementsByModel.size());
		try {
			for (Map.Entry<EditingContext, List<CodeSyncNodeType>> entry : elementsByModel.entrySet()) {
				List<Package> packages = new ArrayList<Package>();
				List<IFolder> folders = new ArrayList<IFolder>();
				for (CodeSyncNodeType element : entry.getValue()) {
					packages.add(element);
					// The folder named after the package at the top of the model file's project,
					// e.g. package src in a model of project P maps to P/src; it stays
					// index-aligned with packages.
					folders.add(entry.getKey().getFile().getProject().getFolder(element.getName()));
				}
				// Providers that are not feature caches are skipped; the last argument passed is
				// the negation of forceRefresh.
				for (ActionContributor provider : entry.getKey().getUserData().getProviders()) {
					if (provider instanceof AbstractFeatureCache) {
						((AbstractFeatureCache) provider).synchronize(packages, folders, !forceRefresh);
					}
				}
				monitor.worked(1);
			}
		} catch (CodeSyncException e) {
			// A sync failure stops the remaining contexts and is reported as an error status; the
			// finally still ends the monitor, and no refresh is queued.
			return new Status(IStatus.ERROR, CodeSyncJob.class.getName(), e.getMessage(), e);
		} finally {
			monitor.done();
		}
		if (PlatformUI.isWorkbenchRunning()) {
			// A copy of the list, so a reset before the UI thread runs the refresh cannot empty
			// what it sees.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshRunnable(CodeSyncManager.INSTANCE, new ArrayList<CodeSyncNodeType>(elements)));
		}
		return Status.OK_STATUS;
	}
}
