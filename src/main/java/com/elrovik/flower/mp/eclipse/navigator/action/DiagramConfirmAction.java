/*
 * Runs a delete contribution for the selection, but first asks the user to confirm when any
 * selected diagram is open. run prepares the command, and only if it can execute does
 * askConfirmation scan the command's objects, treating a Diagram that carries a
 * CommunicationAdapter as open and collecting every selected diagram's name. If one is open, a
 * yes/no dialog lists those names, and the inherited run executes only on OK.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.command.DeleteObjectsCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.contributions.ContributionBase;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry.Localizer;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * It will show a confirmation dialog if any of the selected diagrams is not closed. 
 */
public class DiagramConfirmAction extends ContributionBase {
	/**
	 * The separator between diagram names, the dialog title key and the
	 * dialog message key.
	 */
	private static final String[] messages = {
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Decodes a string stored in this class.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its index modulo 5, so the five keys repeat
		// every five characters; applying the routine twice returns the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 22;
					break;
				case 1:
					key = 69;
					break;
				case 2:
					key = 69;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 51;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the pooled instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}

	@Override
	public void run(List<?> p) {
		prepareCommand(p);
		
		// askConfirmation casts command to DeleteObjectsCommand, so it is reached only after
		// prepareCommand and only when the command can run; a non-executable command shows no
		// dialog and does nothing.
		if (command.canExecute()) {
			boolean invokeSuperRun = askConfirmation();
			
			if (invokeSuperRun) {
				super.run(p);
			}
		}
	}
	
	/**
	 * 
	 * @return <code>true</code> if no selected diagram is opened or the user clicked <i>yes</i>,
	 * <code>false</code> otherwise.
	 */
	private boolean askConfirmation() {
		boolean confirmed = true;
		StringBuffer diagramsList = new StringBuffer();
		boolean showMessage = false;
		for (Object object : ((DeleteObjectsCommand) command).getObjects()) {
			EObject eObject = (EObject) object;
			boolean opened = false;
			if (eObject instanceof Diagram) {
				for (Adapter adapter : (Iterable<Adapter>) ((Diagram) eObject).eAdapters()) {
					if (adapter instanceof CommunicationAdapter) {
						opened = true;
						break;
					}
				}
				
				// The separator goes before every name but the first, so two diagrams give name1,
				// separator, name2.
				if (diagramsList.length() != 0) {
					diagramsList.append(messages[0]);
				}
				diagramsList.append((( Diagram) eObject).getName());
				// Names of closed diagrams are still listed; one open diagram anywhere in the
				// selection is enough to show the dialog.
				if (opened) {
					showMessage = true;
				}
			}
		}
		if (showMessage) {
			
			SelectionDialog dialog = new YesNoSelectionDialog(this, PlatformUI.getWorkbench().getDisplay().getActiveShell()); 
			dialog.setHelpAvailable(false);
			dialog.setTitle(Localizer.getString(messages[1]));
			dialog.setMessage(Localizer.getFormattedString(messages[2], new Object[] {diagramsList.toString()}));
			dialog.open();
			// Only OK counts as yes; closing the dialog or any other return code cancels the
			// delete.
			confirmed = (dialog.getReturnCode() == Window.OK);
		}
		
		return confirmed;
	}
}
