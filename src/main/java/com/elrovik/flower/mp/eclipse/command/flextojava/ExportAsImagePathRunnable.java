/*
 * Runs on the UI thread for the export-as-image command. It opens a save dialog on a temporary
 * shell, with two filters from the decoded string table and a default file name made of the
 * command's suggested name plus a decoded suffix. When the busy flag is zero, a chosen path
 * updates the plugin's last directory, and the result is written back as the command's suggested
 * name; a cancelled dialog stores null there.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class ExportAsImagePathRunnable implements Runnable {

	final ExportAsImageCommand command;
	
	ExportAsImagePathRunnable(ExportAsImageCommand command) {
		this.command = command;
	}

	private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode("")};
	
	// the literals are stored XOR-masked
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 126;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 10;
				break;
			default:
				key = 121;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void run() {
		// The flag is read once, before the modal dialog opens, and this copy decides whether the
		// result is stored.
		int busyFlag = DetachPropertiesEditorCommand.busyFlag;
		Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
		shell.setSize(400, 400);
		
	    FileDialog fileDialog = new FileDialog(shell, SWT.SAVE);
		// Filter names and extensions are matched by position: name strings[4] goes with extension
		// strings[1], and strings[2] with strings[3].
		fileDialog.setFilterNames(new String[] {strings[4], strings[2]});
		fileDialog.setFilterExtensions(new String[] {strings[1], strings[3]});
		fileDialog.setFilterPath(EclipseFlowerMPPlugin.getSettings().getLastDirectory());
		fileDialog.setFileName(command.getSuggestedName() + strings[0]);
		String selectedPath = fileDialog.open();
		if (busyFlag == 0) {
			if (selectedPath != null) {
				// The directory is everything before the file name. For example, "/exports/x.png"
				// with file name "x.png" gives index 9 and last directory "/exports/", which keeps
				// its trailing separator.
				int index = selectedPath.indexOf(fileDialog.getFileName());
				EclipseFlowerMPPlugin.getSettings().setLastDirectory(selectedPath.substring(0,index));
			}	
			command.setSuggestedName(selectedPath);
		}
		
		shell.dispose();
		if (BundleImageRegistry.debugMode)
			DetachPropertiesEditorCommand.busyFlag++;
	}

}
