/*
 * Runs on the UI thread for the detach command: it finds the properties view by its id, or opens
 * it, and gives the view's properties editor to the command's afterDetach. When the view already
 * exists, afterDetach is called at once. When the view has to be opened, a
 * PropertiesEditorInitializedObserver is stored on the command and added to the editor's
 * observable, so afterDetach runs on the editor's first notification.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.eclipse.part.FlowerPropertiesView;

import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

class DetachPropertiesViewRunnable implements Runnable {

	final DetachPropertiesEditorCommand command;
	
	DetachPropertiesViewRunnable(DetachPropertiesEditorCommand command) {
		this.command = command;
	}

	/**
	 * The same id is used to look the view up and to open it; decode unmasks it once, when the
	 * class loads.
	 */
	private static final String VIEW_ID = decode("");
	
	// the literal is stored XOR-masked
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 17;
				break;
			case 1:
				key = 104;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 43;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void run() {
		FlowerPropertiesView view = (FlowerPropertiesView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(VIEW_ID);
		
		if (DetachPropertiesEditorCommand.busyFlag == 0 && view != null) {
			command.afterDetach(view.getPropertiesEditor());
		} else {
			if (DetachPropertiesEditorCommand.busyFlag == 0) {
				try {
					view = (FlowerPropertiesView)(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(VIEW_ID));
					
					DetachPropertiesEditorCommand.setObserver(command, new PropertiesEditorInitializedObserver(command, view.getPropertiesEditor()));
				} catch (PartInitException e) {
					throw new RuntimeException(e);
				}
			}
			// Also reached right after showView, so the observer added here is the one that was
			// just stored on the command.
			view.getPropertiesEditor().getObservable().addObserver(DetachPropertiesEditorCommand.getObserver(command));
		}
		view.release();
	}


}
