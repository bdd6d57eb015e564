/*
 * Adds a label and a check box to a diagnostics dialog. The check box starts from the plugin's
 * enabled flag, and its changes go to a selection listener that also holds this page. Both texts
 * come from XOR-encoded constants passed through the bundle registry's translation.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.eclipse.part.DiagnosticsDialog;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class EnablementPage extends DiagnosticsDialog {

	@Override
	protected void addCustomArea(Composite container) {
		final Label label = new Label(container, SWT.NONE);
		label.setText(BundleImageRegistry.INSTANCE.translate(labels[0]));
		label.setFont(container.getFont());
		
		final Button button = new Button(container, SWT.CHECK);
		button.setText(BundleImageRegistry.INSTANCE.translate(labels[1]));
		button.setFont(container.getFont());
		button.setSelection(EclipseFlowerMPPlugin.getDefault().isEnabledFlag());
		
		button.addSelectionListener(new ButtonSelectionListener(this, button));
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the index: index 7 gives 7 % 5 = 2 and key 5, while index 9
			// gives 4, which falls to the default key 55.
			switch (i % 5) {
			case 0:
				key = 43;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 5;
				break;
			case 3:
				key = 52;
				break;
			default:
				key = 55;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interned, so equal decoded texts share one instance.
		return new String(chars).intern();
	}
	
	final CodeSyncJob owner;
	private static final String[] labels = new String[]{
		decode(""),
		decode(""),
	}; 
	
	public EnablementPage(CodeSyncJob owner, EObject context) {
		super(CodeSyncJob.getParentShell(owner), context);
		this.owner = owner;
	}
}
