/*
 * Reacts to dirty-state changes of a model adapter in two steps. It first refreshes the workbench
 * saveables synchronously on the display thread, then schedules a navigator refresh of the
 * adapter's file asynchronously.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.ChangeNotifier;
import com.elrovik.flower.mediaprovider.DirtyState;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

class DirtyStateListener implements ChangeNotifier{

	public void handleChange(DirtyState dirtyState, Object context) {
		// Only these three states are handled, and context must be an AdapterProvider or the cast
		// fails.
		if (dirtyState == DirtyState.DIRTY_FALSE | dirtyState == DirtyState.DIRTY_TRUE | dirtyState == DirtyState.EDITING_DOMAIN_IS_CLOSING) {
			AdapterProvider adapter = (AdapterProvider)context;

			final Saveable[] modelsToSave = new Saveable[]{adapter.getSaveable()};
			PlatformUI.getWorkbench().getDisplay().syncExec(new SaveablesSyncRunnable(this, modelsToSave));
						
			final IFile file = (adapter).getFile();
			final boolean isProjectOpened = file.getProject() == CodeSyncManager.getProject(codeSyncManager);
			
			// When the editing domain is closing and the file belongs to the manager's current
			// project, there is no navigator refresh.
			if (dirtyState == DirtyState.EDITING_DOMAIN_IS_CLOSING && isProjectOpened) return;

			final DirtyState fDirtyState = dirtyState;
			PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshFileInNavigatorRunnable(this, file, isProjectOpened, fDirtyState));
		}
	}
	
	final CodeSyncManager codeSyncManager;
	DirtyStateListener(CodeSyncManager codeSyncManager){
		this.codeSyncManager = codeSyncManager;
	}
}
