/*
 * Adds the diagrams selected in the navigator to the currently active diagram editor. isEnabled
 * allows this only when every selected item is a Diagram and the active editor is a
 * FlowerDiagramEditor. Each selected diagram must also be absent from the editor's input, while
 * its editing domain is already present. run relies on those checks: it casts the editor and each
 * selected item without testing them again, then gives focus to the editor.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Shows the selected diagrams in the active {@link FlowerDiagramEditor}.
 */
public class ShowDiagramAction extends BaseNavigatorAction {

	private static final String label = decode("");

	// the label is stored XOR-encoded with a five character cycle
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 88;
				break;
			case 1:
				mask = 40;
				break;
			case 2:
				mask = 100;
				break;
			case 3:
				mask = 33;
				break;
			default:
				mask = 28;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public ShowDiagramAction(NavigatorContext handler) {
		super(handler);
		// label is a key looked up in BundleImageRegistry, not the displayed text itself.
		setText(BundleImageRegistry.INSTANCE.getString(label));
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean isEnabled() {
		IStructuredSelection selection = (IStructuredSelection) handler.getContext().getSelection();
		// check if selected objects are all <code>Diagram</code>s
		for (Object selectedEObject : selection) {
			if (!(selectedEObject instanceof Diagram)) {
				return false;
			}
		}
		
		// check if the active editor is a <code>FlowerDiagramEditor</code>
		IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editorPart == null) {
			return false;
		}
		if (!(editorPart instanceof FlowerDiagramEditor)) {
			return false;
		}
		// The cast assumes a FlowerDiagramEditor's input is a DiagramEditorInput and throws
		// ClassCastException otherwise.
		DiagramEditorInput diagramFlowerEditorInput = (DiagramEditorInput) editorPart.getEditorInput();
		
		// each selected diagram must not be in the editor yet
		// and its editing domain must already be in that editor
		for (Object selectedEObject : selection.toList()) {
			// For example, with two diagrams selected where the second is already shown, the loop
			// returns false on the second item.
			if (diagramFlowerEditorInput.containsDiagram((Diagram) selectedEObject)) {
				return false;
			}
			EditingDomain editingDomain = EditingContext.getEditingDomainFor(selectedEObject);
			if (!diagramFlowerEditorInput.containsEditingDomain(editingDomain)) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public void run() {
		IEditorPart flowerDiagramEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		IStructuredSelection selection = (IStructuredSelection) handler.getContext().getSelection();
		for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
			Diagram selectedObject = (Diagram) iterator.next();
			((FlowerDiagramEditor) flowerDiagramEditor).showDiagram(selectedObject);
		}
		// Focus goes back to the editor after the navigator triggered the action.
		flowerDiagramEditor.setFocus();
	}
}
