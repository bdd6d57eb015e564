/*
 * Reconnects an existing edge to new end views while keeping the model element the edge shows in
 * step with it. The caller sets the edge id and the new source and target ids before calling
 * execute. The new views are resolved through EditingContext when the setters run, but the edge is
 * resolved only during execute. For each end that really changes, execute first runs the
 * subclass's model command and then a SetCommand on the edge. Both are run into this compound
 * command, so undoing it reverts the model and the notation together.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractCreateOrUpdateEdgeCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Reconnects the ends of an edge to other views; the subclasses change the ends of the
 * model element the edge shows.
 */
public abstract class Edge_UpdateEndsCommand extends AbstractCreateOrUpdateEdgeCommand {

	/**
	 * Resolved only inside execute, so the edge must be registered in EditingContext under this id
	 * by then.
	 */
	private int edgeId;
	protected View newSourceView;
	protected View newTargetView;

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	/**
	 * A null id clears the pending source, which makes execute leave the source end untouched; the
	 * view must be known to EditingContext when this setter runs.
	 */
	public void setNewSourceId(Integer id) {
		newSourceView = id == null ? null : (View) EditingContext.getObjectById(id);
	}

	public void setNewTargetId(Integer id) {
		newTargetView = id == null ? null : (View) EditingContext.getObjectById(id);
	}

	protected abstract String getCommandLabel();

	protected abstract Command createUpdateSourceCommand(Edge edge);

	protected abstract Command createUpdateTargetCommand(Edge edge);

	@Override
	public void execute() {
		// The superclass runs first; only after it does this command take its label and append the
		// end changes.
		super.execute();
		setLabel(getCommandLabel());
		Edge edge = (Edge) EditingContext.getObjectById(edgeId);
		// An end changes only when a new view is given and it is a different object from the
		// current one. The model command is built before the SetCommand, so the subclass still
		// sees the edge's old source.
		if (newSourceView != null && newSourceView != edge.getSource()) {
			appendAndExecute(createUpdateSourceCommand(edge));
			appendAndExecute(SetCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Source(), newSourceView));
		}
		if (newTargetView != null && newTargetView != edge.getTarget()) {
			appendAndExecute(createUpdateTargetCommand(edge));
			appendAndExecute(SetCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Target(), newTargetView));
		}
	}
}
