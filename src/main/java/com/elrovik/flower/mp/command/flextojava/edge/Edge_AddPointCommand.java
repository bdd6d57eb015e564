/*
 * Inserts a new bendpoint into a diagram edge as an undoable EMF change. The caller sets the edge
 * id, insertion index and coordinates before execute runs. execute looks the edge up in
 * EditingContext, builds a Location from the coordinates and adds it to the edge's bendpoints list
 * at the index through an AddCommand. As a MergeableCommand it reports, through
 * isMergeWithPreviousCommand, the flag the caller stored with setMergeWithPreviousCommand.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mediaprovider.ContributionRegistry;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;

public class Edge_AddPointCommand extends AbstractEMFDiagramCommand implements MergeableCommand{
	private int edgeId;
	/**
	 * Position in the edge's bendpoints list where the new point is inserted; it is passed
	 * unchanged to AddCommand.
	 */
	private int index;
	private int pointX;
	private int pointY;
	private boolean mergeWithPreviousCommand;

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getPointX() {
		return pointX;
	}

	public void setPointX(int pointX) {
		this.pointX = pointX;
	}

	public int getPointY() {
		return pointY;
	}

	public void setPointY(int pointY) {
		this.pointY = pointY;
	}

	@Override
	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}

	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}

	@Override
	public void execute() {
		// Reads the shared counter before super.execute, so the earlier value can be written back
		// at the end.
		int flowCounter = Edge_RemovePointCommand.flowCounter;
		super.execute();
		setLabel(ContributionRegistry.messageBundle.localize(""));
		// edgeId must map to an Edge in EditingContext, or the cast fails.
		Edge edge = (Edge) EditingContext.getObject(edgeId);
		Location location = NotationFactory.eINSTANCE.createLocation();
		location.setX(pointX);
		location.setY(pointY);
		// The add goes through the editing domain on the Edge_Bendpoints feature, and
		// appendAndExecute runs it and keeps it with this command.
		Command addCommand = AddCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Bendpoints(), location, index);
		appendAndExecute(addCommand);
		// Only when RuntimeFlags.enabled is set is the counter value read at the start written
		// back.
		if (RuntimeFlags.enabled) {
			Edge_RemovePointCommand.flowCounter = flowCounter;
		}
	}
}
