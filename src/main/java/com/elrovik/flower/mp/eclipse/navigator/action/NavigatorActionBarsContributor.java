/*
 * Follows the active editor. On each switch it drops its listener from the previous editing
 * domain. For a diagram editor it then listens to the command stack of the diagram's editing
 * domain and installs the edit handlers for the editor's selection provider on the action bars.
 * Each command stack change schedules an update of the action bars.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * The action bars of the diagram editor: the contributions as global edit actions on the editor's
 * selection, updated after each command of the diagram's model.
 */
public class NavigatorActionBarsContributor extends EditorActionBarContributor implements CommandStackListener {

	private EditingDomain editingDomain;

	@Override
	public void setActiveEditor(IEditorPart editor) {
		if (editingDomain != null) {
			new RemoveCommandStackListener(this, editingDomain).run();
			editingDomain = null;
		}
		if (!(editor instanceof FlowerDiagramEditor)) {
			return;
		}
		editingDomain = EditingContext.getEditingDomain(((DiagramEditorInput) editor.getEditorInput()).getDiagram());
		if (editingDomain != null) {
			editingDomain.getCommandStack().addCommandStackListener(this);
		}
		new ActionBarHandlers(editor.getSite().getSelectionProvider()).initActions(getActionBars());
	}

	public void commandStackChanged(EventObject event) {
		// asyncExec runs the update later on the display thread instead of inside the command
		// stack notification.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new UpdateActionBarsRunnable(this, getActionBars()));
	}

	@Override
	public void dispose() {
		// Passing null removes the command stack listener and, failing the instanceof check,
		// installs nothing.
		setActiveEditor(null);
		super.dispose();
	}
}
