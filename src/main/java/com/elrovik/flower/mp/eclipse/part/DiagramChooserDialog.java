/*
 * Single-selection list dialog over an AdaptableList of diagrams, labelled through the adapter
 * factory of the given provider, with title and message taken from the class's pooled strings.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.AdaptableList;

import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

/**
 * Dialog for selecting elements from the given AdaptableList.
 */
public class DiagramChooserDialog extends ElementSelectionDialog {

	final DiagramSorter part;

	public DiagramChooserDialog(DiagramSorter part, AdaptableList input, AdapterProvider ap) {
		// The dialog is parented to whichever shell of the workbench display is active when it is
		// constructed.
		super(PlatformUI.getWorkbench().getDisplay().getActiveShell(), input, new ChildrenContentProvider(part), new AdapterFactoryLabelProvider(ap.getAdapterFactory()), BundleImageRegistry.INSTANCE.getString(strings[1]));
		this.part = part;
		setTitle(BundleImageRegistry.INSTANCE.getString(strings[0]));
	}

	@Override
	protected int getTableStyle() {
		// Adds SWT.SINGLE to the inherited style, so at most one diagram can be chosen;
		// DiagramSorter reads only the first result anyway.
		return super.getTableStyle() | SWT.SINGLE;
	}

	/**
	 * Static, so the pool is already filled when the constructor reads it, even though it is
	 * declared below it.
	 */
	private static final String[] strings = { decode(""), decode("") };

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The switch holds the key for position i % 5, so index 6 is XORed with 74.
			switch (i % 5) {
			case 0:
				key = 90;
				break;
			case 1:
				key = 74;
				break;
			case 2:
				key = 110;
				break;
			case 3:
				key = 8;
				break;
			default:
				key = 93;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
