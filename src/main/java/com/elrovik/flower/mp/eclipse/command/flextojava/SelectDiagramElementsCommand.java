/*
 * Applies a selection made on the Flex side to the Eclipse editor. Each id is resolved to its
 * model object, the objects are wrapped in a StructuredSelection, and that selection is set on the
 * editor. The editor input then records the command's diagram as active. setEditor must be called
 * before execution.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

public class SelectDiagramElementsCommand extends AbstractSimpleDiagramCommand {
	private List<Integer> selectedItemsIds = new ArrayList<Integer>();
	private StructuredSelection selection;
	protected FlowerDiagramEditor editor;
	
	public List<Integer> getSelectedItemsIds() {
		return selectedItemsIds;
	}
	public void setSelectedItemsIds(List<Integer> selectedItemsIds) {
		this.selectedItemsIds = selectedItemsIds;
	}

	public StructuredSelection getSelection() {
		return selection;
	}
	
	public void setEditor(FlowerDiagramEditor editor) {
		this.editor = editor;
	}
	
	public FlowerDiagramEditor getEditor() {
		return editor;
	}
	
	@Override
	public void executeCommand() {
		List<Object> items = new ArrayList<Object>();		
		// Items keep the order of selectedItemsIds, and no id is filtered out.
		for (Integer id:selectedItemsIds) {
			Object item = EditingContext.getObjectById(id.intValue()); 
			items.add(item);
		}
		
		// Kept in a field so getSelection can return what was applied after execution.
		selection = new StructuredSelection(items);
		
		this.editor.setSelection(selection);
		((DiagramEditorInput) this.editor.getEditorInput()).setActiveDiagram(diagram);
	}

}
