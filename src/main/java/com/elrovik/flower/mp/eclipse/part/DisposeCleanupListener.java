/*
 * Runs when the property section's control is disposed and clears FlowerPropertySection's static
 * state: the bridge, the browser, this owner's saved layout data, the editor model and the
 * selection.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;

 class DisposeCleanupListener implements DisposeListener {
	final FlowerPropertySection owner;
	
	DisposeCleanupListener(FlowerPropertySection owner) {
		this.owner = owner;
	}
	
	public void widgetDisposed(DisposeEvent e) {
		// The receiver is detached through the live bridge before the static reference is dropped.
		FlowerPropertySection.getBridge().setReceiver(null);
		FlowerPropertySection.setBridge((BridgeSession) null);
		FlowerPropertySection.setBrowser((Browser) null);
		FlowerPropertySection.setSavedLayoutData(owner, null);
		// The model is disposed through the getter before its field is nulled; in the other order
		// the reference would be gone.
		FlowerPropertySection.getEditorModel().dispose();
		FlowerPropertySection.setEditorModel((PropertiesEditor) null);
		FlowerPropertySection.setSelection(StructuredSelection.EMPTY);
	}
}
