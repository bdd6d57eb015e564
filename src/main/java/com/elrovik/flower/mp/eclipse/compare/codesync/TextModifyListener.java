/*
 * Revalidates the owning input dialog by calling validateInput on every text modification.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class TextModifyListener implements ModifyListener {

	final CodeSyncInputDialog owner;

	TextModifyListener(CodeSyncInputDialog owner) {
		this.owner = owner;
	}

    public void modifyText(ModifyEvent event) {
    	owner.validateInput();
    }
}
