package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeFactory;

final class SelectionForwarder implements BridgeFactory {

	/**
	 * Passes the object to the selection handler of the current editor model, if there is one.
	 */
	public void executeCommand(Object o) {
		if (FlowerPropertySection.getEditorModel() != null) {
			FlowerPropertySection.getEditorModel().getSelectionHandler().select(o);
		}
	}
}
