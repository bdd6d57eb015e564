/*
 * Removes one bendpoint from a diagram edge. execute looks up the edge and the point's Location by
 * id in EditingContext. It then removes that Location from the edge's bendpoints through an EMF
 * RemoveCommand run via the editing domain. The public static flowCounter is read by the add and
 * modify commands, and the add command may write it back.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mediaprovider.ContributionRegistry;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.RemoveCommand;

public class Edge_RemovePointCommand extends AbstractEMFDiagramCommand{

	private int edgeId;
	private int pointId;
	/**
	 * Static, so every instance and the other edge commands share one value; nothing in this class
	 * changes it.
	 */
	public static int flowCounter;

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	public int getPointId() {
		return pointId;
	}

	public void setPointId(int pointId) {
		this.pointId = pointId;
	}

	@Override
	public void execute() {
		super.execute();
		setLabel(ContributionRegistry.messageBundle.localize(""));
		Edge edge = (Edge) EditingContext.getObject(edgeId);
		Location location = (Location) EditingContext.getObject(pointId);
		// Removes the point by its Location object rather than by index, so the caller does not
		// need its position in the list.
		Command removeCommand = RemoveCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Bendpoints(), location);
		appendAndExecute(removeCommand);
	}
}
