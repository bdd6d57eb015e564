/*
 * Reacts to the navigator's linking property. When linking is turned on and the active editor is a
 * FlowerDiagramEditor, it queues an EditorActivationTask on the workbench display.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

class EditorLinkListener implements IPropertyListener {

	final NavigatorLinker navigator;
	
	EditorLinkListener(NavigatorLinker arg0) {

		navigator = arg0;		
	}

	@Override
	public void propertyChanged(Object source, int propId) {
		// the navigator's "link with editor" property
		if (propId == 65536) {
			// Events from any source other than the linker's own commonNavigator are dropped,
			// which also keeps the cast below valid.
			if(source != navigator.commonNavigator) {
				return;
			}
			if (((CommonNavigator)source).isLinkingEnabled()) {
				IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				if(activeEditor == null) {
					return;
				}
				if(activeEditor instanceof FlowerDiagramEditor) {
					// asyncExec queues the task on the UI thread and returns at once, so
					// activation happens after this listener finishes.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new EditorActivationTask(this, activeEditor));
				}
			}
		}
	}
}
