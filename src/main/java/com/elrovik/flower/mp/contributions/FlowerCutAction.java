/*
 * EMF CutAction holding a final reference to the CutFlowerAction it belongs to.
 */
package com.elrovik.flower.mp.contributions;

import org.eclipse.emf.edit.ui.action.CutAction;

class FlowerCutAction extends CutAction {
	final CutFlowerAction owner;

	FlowerCutAction(CutFlowerAction owner) {
		this.owner = owner;
	}
}
