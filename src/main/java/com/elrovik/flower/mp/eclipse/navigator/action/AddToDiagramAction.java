/*
 * A navigator action that adds the selected model elements to the diagram open in the active
 * Flower diagram editor. isEnabled asks a StartDragCommand whether the current selection may be
 * added and keeps the XMI ids it reports. run then builds an AddElementsToDiagramCommand from
 * those ids and runs it on the diagram's editing domain.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AddElementsToDiagramCommand;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.command.javatoflex.StartDragCommand;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class AddToDiagramAction extends SelectionAction {

	/**
	 * Written only by isEnabled and read by run, so run adds whatever ids the last enablement
	 * check found. It is not recomputed from the selection at run time.
	 */
	private List<String> associatedXmiIds;
	
	public AddToDiagramAction(ISelectionProvider selectionProvider) {
		super(selectionProvider);
		// The label and icon are looked up in the bundle registry, using keys held in strings.
		setText(BundleImageRegistry.INSTANCE.getMessage(strings[0]));
		setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(this, strings[1]));
	}

	@Override
	public boolean isEnabled() {
		// The cast assumes the provider always supplies a structured selection.
		IStructuredSelection selection = (IStructuredSelection) selectionProvider.getSelection();
		List selectedElements = new ArrayList();
		Iterator iterator = selection.iterator();
		while (iterator.hasNext()) {
			selectedElements.add(iterator.next());
		}
		boolean enabled = false;
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart activeEditor = activePage.getActiveEditor();
		// Stays disabled unless the active editor is a FlowerDiagramEditor with a non-null
		// diagram.
		if(activeEditor instanceof FlowerDiagramEditor) {
			Diagram diagram = ((DiagramEditorInput)activeEditor.getEditorInput()).getDiagram();
			if(diagram != null) {
				StartDragCommand startDragCommand = new StartDragCommand(selectedElements, diagram);
				enabled = startDragCommand.isStartAllowed();
				associatedXmiIds = startDragCommand.getAssociatedXmiIds();
			}
		}
		return enabled;
	}
	
	@Override
	public void run() {
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart activeEditor = activePage.getActiveEditor();
		if(activeEditor instanceof FlowerDiagramEditor) {
			Diagram diagram = ((DiagramEditorInput)activeEditor.getEditorInput()).getDiagram();
			EditingDomain domain = EditingContext.getEditingDomain(diagram);
			
			// Elements are placed at the diagram origin (0, 0).
			AddElementsToDiagramCommand addElementCommand = new AddElementsToDiagramCommand();
			addElementCommand.setAssociatedXmiIds(associatedXmiIds);
			addElementCommand.setDiagram(diagram);
			addElementCommand.setEditingDomain(domain);
			addElementCommand.setX(0);
			addElementCommand.setY(0);
			
			// The command goes through the domain's command stack, which lets the addition be
			// undone like any other EMF command.
			domain.getCommandStack().execute(addElementCommand);
		}
	}

	private final static String[] strings = new String[]{"".intern(),"".intern()};
}
