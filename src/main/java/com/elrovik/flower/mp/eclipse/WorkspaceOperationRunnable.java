/*
 * Runs a WorkspaceModifyOperation under a progress dialog on the active shell, rethrows any
 * failure unchecked, and then drops the source's entry from CodeSyncManager's shared map.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

class WorkspaceOperationRunnable implements Runnable {
	final WorkspaceModifyOperation operation;
	final AdapterProvider source;
	private static final String errorMessage;
	static {
		// strings are stored XOR-encoded with a 5 character key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 49;
				break;
			case 1:
				key = 32;
				break;
			case 2:
				key = 125;
				break;
			case 3:
				key = 36;
				break;
			default:
				key = 112;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		errorMessage = new String(chars).intern();
	}
	WorkspaceOperationRunnable(AdapterProvider source, WorkspaceModifyOperation operation){
		this.source = source;
		this.operation = operation;
	}
	public void run() {
		try {
			// fork is true so the operation runs off the UI thread, and cancelable is false so the
			// dialog offers no cancel button.
			new ProgressMonitorDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).run(true, false, operation);
		} catch (Exception e) {
			throw new RuntimeException(errorMessage, e);
		} finally {
			// Runs on success and on failure, so the source key is removed from the map either
			// way.
			CodeSyncManager.instance.getMap().remove(source.getKey());
		}
	}
}
