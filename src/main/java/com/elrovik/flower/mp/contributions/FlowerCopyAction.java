/*
 * EMF CopyAction that keeps a final reference to its owning CopyFlowerAction.
 */
package com.elrovik.flower.mp.contributions;

import org.eclipse.emf.edit.ui.action.CopyAction;

class FlowerCopyAction extends CopyAction {
	final CopyFlowerAction owner;

	FlowerCopyAction(CopyFlowerAction owner) {
		this.owner = owner;
	}
}
