package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Adds the selected elements to the diagram a navigator action created and selected for them:
 * runs {@link AddToDiagramAction} on them, which adds them to the diagram of the active editor.
 */
public class FcImplementation implements ISelectionProvider {

	private ISelection selection = StructuredSelection.EMPTY;

	/**
	 * Enabled while the diagram editor is active.
	 */
	public boolean isEnabled() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window != null && window.getActivePage() != null && window.getActivePage().getActiveEditor() instanceof FlowerDiagramEditor;
	}

	public void execute(List<?> selection, Diagram diagram) {
		this.selection = new StructuredSelection(selection);
		AddToDiagramAction action = new AddToDiagramAction(this);
		if (action.isEnabled()) {
			action.run();
		}
	}

	public ISelection getSelection() {
		return selection;
	}

	public void setSelection(ISelection selection) {
		this.selection = selection;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
	}
}
