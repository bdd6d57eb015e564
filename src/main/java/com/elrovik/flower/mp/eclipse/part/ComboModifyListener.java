/*
 * When the combo text changes, marks the wizard page complete and passes the extension mapped to
 * the chosen text on to the file page.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class ComboModifyListener implements ModifyListener {
	final SelectionWizardPage owner;

	ComboModifyListener(SelectionWizardPage owner) {
		this.owner = owner;
	}

	public void modifyText(ModifyEvent e) {
		owner.setPageComplete(true);
		// The extension is the data stored on the combo under the shown text as key, so text with
		// no stored entry passes null.
		owner.model.filePage.setFileExtension((String) owner.combo.getData(owner.combo.getText()));
	}
}
