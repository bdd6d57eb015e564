/*
 * Navigator action that opens the single selected element as an IFile in the workbench's editor
 * for it and shows a PartInitException in an error dialog. The constructor sets the label, image
 * index and id from the stored strings, disallows multi-selection and removes CodeSyncPackage from
 * the classes the action is visible for.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.List;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry.Localizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Action which will open the selected file
 */
public class OpenFileAction extends NavigatorActionBase {
	/**
	 * The action id, the image key, the action name key and the error
	 * dialog title key.
	 */
	final private static String[] messages = {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	/**
	 * Decodes a string stored in this class.
	 */
	private static String decode(String encoded) {
		// Same position-cycled XOR scheme as the other actions, with this class's own five keys.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 11;
					break;
				case 1:
					key = 6;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 76;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public OpenFileAction() {
		label = Localizer.getString(messages[2]);
		// The image index comes from a localized string, so a non-numeric value throws
		// NumberFormatException during construction.
		imageIndex = Integer.parseInt(Localizer.getString(messages[1]));
		actionId = messages[0];
		
		multiSelection = false;
		
		getClassesVisibility().remove(CodeSyncPackage.class);		
	}

	@Override
	protected void openFile() {
		IWorkbenchPage page= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// The cast assumes selectedElement is an IFile; any other type throws
			// ClassCastException, which this catch does not handle.
			IDE.openEditor(page, (IFile) selectedElement, true);
		} catch (PartInitException e) {
			MessageDialog.openError(page.getWorkbenchWindow().getShell(), Localizer.getString(messages[3]), e.getMessage());
		}
		
		// Cleared after both success and a reported failure, so a later call never reuses a stale
		// selection.
		selectedElement = null;
	}
	
	@Override
	public String getDynamicLabel(List<?> p) {
		return null;
	}
}
