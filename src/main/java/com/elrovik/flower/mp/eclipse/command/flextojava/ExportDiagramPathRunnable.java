/*
 * Runs on the UI thread for ExportDiagramCommand. It opens a save dialog on a temporary shell,
 * filtered by the command's extension and preset to its base name plus that extension, and stores
 * the chosen path on the command. ExportDiagramCommand then sends that path to Flex as the
 * callback answer. When the busy flag is zero, a chosen path also updates the plugin's last
 * directory, and a cancelled dialog leaves null as the selected path.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class ExportDiagramPathRunnable implements Runnable {

	final ExportDiagramCommand command;
	
	ExportDiagramPathRunnable(ExportDiagramCommand command) {
		this.command = command;
	}

	private static final String strings = decode("");
	
	// the literal is stored XOR-masked
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 28;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 28;
				break;
			default:
				key = 44;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void run() {
		// Read before the modal dialog opens; this copy, not the live flag, decides whether the
		// result is stored.
		int busyFlag = DetachPropertiesEditorCommand.busyFlag;
		Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
		shell.setSize(400, 350);
		
	    FileDialog fileDialog = new FileDialog(shell, SWT.SAVE);
		fileDialog.setFilterNames(new String[] {ExportDiagramCommand.getExtension(command)});
		// The decoded prefix joined to the extension forms the filter pattern, while the filter's
		// display name is the bare extension.
		fileDialog.setFilterExtensions(new String[] {strings + ExportDiagramCommand.getExtension(command)});
		fileDialog.setFilterPath(EclipseFlowerMPPlugin.getSettings().getLastDirectory());
		// For example, base name "diagram" and extension "png" preset the name "diagram.png".
		fileDialog.setFileName(ExportDiagramCommand.getBaseName(command) + "." + ExportDiagramCommand.getExtension(command));

		String selectedPath = fileDialog.open();
		if (busyFlag == 0) {
			if (selectedPath != null) {
				// The last slash is tried first, then the last backslash, so both separator styles
				// work. For example, "C:\out\d.png" has no slash, the backslash index is 6, and
				// the directory is "C:\out" without a trailing separator.
				int index = selectedPath.lastIndexOf('/');
				if (index < 0)
					index = selectedPath.lastIndexOf('\\');
				EclipseFlowerMPPlugin.getSettings().setLastDirectory(selectedPath.substring(0, index));
			}
			ExportDiagramCommand.setSelectedPath(command, selectedPath);
		}
		
		shell.dispose();
		if (busyFlag != 0)
			BundleImageRegistry.debugMode = !BundleImageRegistry.debugMode;
	}

}
