package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Opens the selected diagrams in the diagram editor.
 * 
 */
public class OpenDiagramAction extends BaseNavigatorAction {
	private static final String[] strings;
	static {
		// decoded at class load with a repeating 5-value XOR key
		String[] encoded = { "", "", "" };
		int[] key = { 92, 19, 105, 8, 60 };
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			encoded[n] = new String(chars).intern();
		}
		strings = encoded;
	}

	protected static IEditorPart editor = null;
	
	public OpenDiagramAction(NavigatorContext handler) {
		super(handler);
		setText(BundleImageRegistry.INSTANCE.getMessage(strings[2]));
	}
	
	/**
	 * Enabled only when the selection contains only Diagram objects.
	 */
	public boolean isEnabled() {
		for(Object o : (IStructuredSelection)handler.getContext().getSelection()) {
			if(!(o instanceof Diagram)) {
				return false;
			}
		}
		
		return true;
	}
	
	public void run() {
		Iterator iterator = ((IStructuredSelection)handler.getContext().getSelection()).iterator();
		while (iterator.hasNext()) {
			Diagram diagram = (Diagram) iterator.next();
			try {
				IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(new DiagramEditorInput(diagram));
				if(part == null) {
					// Create and open editor
					IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new DiagramEditorInput(diagram), strings[1]);
				} else if (!iterator.hasNext()) {
					// an already open editor is brought to top only for the last selected diagram
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(part);
					((FlowerDiagramEditor)part).showDiagram(diagram);
					part.setFocus();
				}
			} catch (PartInitException e) {
				throw new RuntimeException(strings[0], e);
			}
		}
	}
}
