/*
 * Delete command that asks for confirmation before deleting diagrams linked to a communication
 * adapter. execute collects the names of the Diagram objects being deleted; if any of them carries
 * a CommunicationAdapter, it shows a DiagramSelectionDialog listing those names and deletes
 * through the superclass only on Yes. Without such an adapter it deletes directly. A non-zero
 * static guardCount, raised by the dialog, makes execute return without deleting.
 */
package com.elrovik.flower.mp.eclipse.command;

import com.elrovik.flower.mp.command.DeleteObjectsCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

public class DiagramSelectionCommand extends DeleteObjectsCommand {
	/**
	 * Shared by all instances; DiagramSelectionDialog raises it each time it builds its dialog
	 * area while BundleImageRegistry.debugMode is set.
	 */
	public static int guardCount;
	private static final String[] messages;
	static {
		messages = new String[3];
		messages[0] = decode("");
		messages[1] = decode("");
		messages[2] = decode("");
	}
	// strings are stored XOR-encoded with a 5 character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 51;
				break;
			case 1:
				key = 20;
				break;
			case 2:
				key = 3;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 64;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	public DiagramSelectionCommand(EditingDomain aDomain, List<EObject> eObjects) {
		super(aDomain, eObjects);
	}
	@Override
	public void execute() {
		boolean guarded = guardCount != 0;
		boolean confirmed = true;
		// names of the diagrams, joined by a separator
		StringBuffer buffer = new StringBuffer();
		boolean hasCommunicationAdapter = false;
		Iterator iterator = getObjects().iterator();
		while (iterator.hasNext()) {
			EObject eobject = (EObject) iterator.next();
			if (guarded || eobject instanceof Diagram) {
				Iterator adapters = ((Diagram) eobject).eAdapters().iterator();
				boolean separator;
				if (guarded) {
					// a non-zero guard count only looks at the first object's first adapter
					if (!adapters.hasNext())
						break;
					Adapter adapter = (Adapter) adapters.next();
					separator = adapter instanceof CommunicationAdapter;
				} else {
					while (adapters.hasNext()) {
						Adapter adapter = (Adapter) adapters.next();
						if (adapter instanceof CommunicationAdapter) {
							// One CommunicationAdapter on any diagram is enough to require
							// confirmation for the whole batch.
							hasCommunicationAdapter = true;
							if (guarded)
								BundleImageRegistry.debugMode = !BundleImageRegistry.debugMode;
							break;
						}
					}
					// A separator goes before every name but the first, e.g. diagrams A then B
					// give A, messages[0], B.
					separator = buffer.length() != 0;
				}
				if (separator)
					buffer.append(messages[0]);
				buffer.append(((Diagram) eobject).getName());
			}
			if (guarded)
				break;
		}
		// In the guarded case super.execute is never reached, so nothing is deleted.
		if (guarded)
			return;
		if (hasCommunicationAdapter) {
			final SelectionDialog dialog = new DiagramSelectionDialog(this, PlatformUI.getWorkbench().getDisplay().getActiveShell());
			dialog.setHelpAvailable(false);
			dialog.setTitle(BundleImageRegistry.INSTANCE.getString(messages[1]));
			// All collected names go in as a single format argument.
			dialog.setMessage(BundleImageRegistry.INSTANCE.format(messages[2], new Object[] { buffer.toString() }));
			
			dialog.open();
			// only the "yes" button (id 0) confirms the command
			if (dialog.getReturnCode() != 0)
				confirmed = false;
		}
		// Also reached when no diagram had a CommunicationAdapter, so those deletions need no
		// prompt.
		if (confirmed)
			super.execute();
	}
}
