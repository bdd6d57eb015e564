/*
 * Watches EMF notifications and, when a SET changes a NamedElement's name, queues a TitleUpdater
 * on the workbench display so the title refresh runs on the UI thread.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.UMLPackage;

class NameChangeListener implements INotifyChangedListener {
	final FlowerDiagramEditor editor;
	
	NameChangeListener(FlowerDiagramEditor editor) {
		this.editor = editor;
	}
	
	public void notifyChanged(Notification notification1) {
		int eventType = notification1.getEventType();
		if (eventType != Notification.SET) {
			return;
		}
		// eventType is reused as a flag: 1 when the changed feature is the name attribute, else 0.
		eventType = UMLPackage.eINSTANCE.getNamedElement_Name().equals(notification1.getFeature()) ? 1 : 0;
		if (eventType != 0) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(new TitleUpdater(this));
		}
	}
}
