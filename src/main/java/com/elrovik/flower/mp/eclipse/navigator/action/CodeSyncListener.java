/*
 * Listens for an SWT event and, unless the code-sync manager reports it is busy, executes a new
 * CodeSyncCommand2 on the manager's editing-context command stack and then refreshes the manager.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.compare.codesync.CodeSyncCommand2;
import com.elrovik.flower.mp.eclipse.compare.codesync.CodeSyncManager;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class CodeSyncListener implements Listener {
	final private CompareDialogRunnable owner;
	
	CodeSyncListener(CompareDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void handleEvent(Event event) {
		/*
		 * Put a CodeSyncCommand2 on the command stack. 
		 */
		if (!CodeSyncManager.getInstance().isBusy()) {
			CodeSyncManager.getInstance().getEditingContext().getCommandStack().execute(new CodeSyncCommand2());
			// Refresh runs only after the command has been executed, and is skipped with it when
			// the manager is busy.
			CodeSyncManager.refresh();
		}
	}
}
