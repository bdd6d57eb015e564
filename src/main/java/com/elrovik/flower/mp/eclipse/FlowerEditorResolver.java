/*
 * Resolves an incoming client to the communication channel of the diagram editor activated on the
 * UI thread. The constructor registers the instance with CommunicationAccess, so creating one
 * installs it.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.CommunicationAccess;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.HandleResolver;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.swt.widgets.Display;

public class FlowerEditorResolver implements HandleResolver {

	public FlowerEditorResolver() {
		CommunicationAccess.INSTANCE.addHandleResolver(this);
	}

	@Override
	public CommunicationChannel resolve(Object clientSocket) {
		ActivateDiagramEditorRunnable activateDiagramEditorRunnable = new ActivateDiagramEditorRunnable(this, null);
		// syncExec blocks until the runnable has finished on the display thread, so its editor
		// field is set before being read.
		Display.getDefault().syncExec(activateDiagramEditorRunnable);
		
		FlowerDiagramEditor diagramEditor = activateDiagramEditorRunnable.editor;
		// Both branches return the editor's channel, or null when no editor was activated.
		if(!EclipseFlowerMPPlugin.controlFlag) {
			if(diagramEditor != null) {
				return diagramEditor.getCommunicationChannel();
			}
			else {
				return null;
			}
		}
		else {
			return diagramEditor == null ? null : diagramEditor.getCommunicationChannel();
		}
	}

}
