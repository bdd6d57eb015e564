/*
 * A navigator action that schedules the shared code synchronization job for the selected code-sync
 * nodes. The forceRefresh flag is chosen in the constructor and decides two things: the action's
 * label and whether a disabled code sync blocks the action. run groups the selection by editing
 * domain, resets and configures the job, then schedules it.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.CodeSyncJob;
import com.elrovik.flower.mp.eclipse.CodeSyncManager;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SynchronizeAction extends BaseNavigatorAction {

	/**
	 * Stays false when the one-argument constructor is used.
	 */
	private boolean forceRefresh;

	public SynchronizeAction(NavigatorContext context) {
		super(context);
		
		setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(this, strings[0]));
		setText(BundleImageRegistry.INSTANCE.getMessage(strings[1]));
	}

	/**
	 * A force-refresh action gets its own label from strings[2]. Otherwise it uses the ordinary
	 * synchronize label.
	 */
	public SynchronizeAction(NavigatorContext context, boolean forceRefresh) {
		super(context);
		
		setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(this, strings[0]));
		if(forceRefresh) {
			setText(BundleImageRegistry.INSTANCE.getMessage(strings[2]));
		} else {
			setText(BundleImageRegistry.INSTANCE.getMessage(strings[1]));
		}
		this.forceRefresh = forceRefresh;
	}

	@Override
	public boolean isEnabled() {
		// Forced refresh is offered only while code sync is enabled in the plugin. A plain
		// synchronize skips this check.
		if(forceRefresh) {
			if(!EclipseFlowerMPPlugin.getDefault().isCodeSyncEnabled()) {
				return false;
			}
		}
		IStructuredSelection selection = (IStructuredSelection) handler.getContext().getSelection();
		// Every selected object must be a CodeSyncNodeType that is not excluded from sync. An
		// empty selection passes this loop.
		for (Object selectedObject : selection.toList()) {
			if(!(selectedObject instanceof CodeSyncNodeType)) {
				return false;
			}
			if(((CodeSyncNodeType)selectedObject).isSyncExcluded()) {
				return false;
			}
		}
		
		// disabled while the synchronization job is running
		int state = CodeSyncManager.INSTANCE.getCodeSyncJob().getState();
		boolean result = state != Job.RUNNING;
		return result;
	}
	
	@Override
	public void run() {
		IStructuredSelection selection = (IStructuredSelection) handler.getContext().getSelection();
		// Selected nodes are grouped by the editing domain that owns them.
		Map<EditingDomain, List<CodeSyncNodeType>> selectedElementsByDomain = new HashMap<EditingDomain, List<CodeSyncNodeType>>();
		for (Object selectedObject : selection.toList()) {
			// The cast relies on isEnabled having already rejected anything that is not a
			// CodeSyncNodeType.
			EditingDomain domain = EditingContext.getEditingDomain((CodeSyncNodeType)selectedObject);
			List<CodeSyncNodeType> elements = selectedElementsByDomain.get(domain);
			if(elements == null) {
				elements = new ArrayList<CodeSyncNodeType>();
				selectedElementsByDomain.put(domain, elements);
			}
			elements.add((CodeSyncNodeType) selectedObject);
		}
		CodeSyncJob codeSyncJob = CodeSyncManager.INSTANCE.getCodeSyncJob();
		// The job is a singleton shared through CodeSyncManager, so it is reset before the new
		// elements and the flag are set.
		codeSyncJob.reset();
		codeSyncJob.setForceRefresh(forceRefresh);
		// Each domain's nodes are added as one batch. Because the map is a HashMap, the order of
		// the domains is not defined.
		for (Map.Entry<EditingDomain, List<CodeSyncNodeType>> entry : selectedElementsByDomain.entrySet()) {
			codeSyncJob.addElements(entry.getValue());
		}
		selectedElementsByDomain.clear();
		codeSyncJob.setOptions(EclipseFlowerMPPlugin.getDefault().getCodeSyncOptions());
		// Scheduling hands the work to the Eclipse job system, so run returns before
		// synchronization finishes.
		codeSyncJob.schedule();
	}
	
	private final static String[] strings = new String[]{"".intern(),"".intern(),"".intern()};
}
