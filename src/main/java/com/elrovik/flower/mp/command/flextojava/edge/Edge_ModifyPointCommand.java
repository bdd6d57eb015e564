/*
 * Moves an existing bendpoint of a diagram edge to new coordinates. execute resolves both the edge
 * and the point's Location by id from EditingContext. It then issues one SetCommand for X and
 * another for Y through the editing domain, and finally sets the edge's bendpoints feature to the
 * list the edge holds at that moment. Each step runs through appendAndExecute, so all three are
 * kept with this command.
 */
package com.elrovik.flower.mp.command.flextojava.edge;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mediaprovider.ContributionRegistry;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;

public class Edge_ModifyPointCommand extends AbstractEMFDiagramCommand{
	private int pointId;
	private int pointX;
	private int pointY;
	private int edgeId;

	public int getPointId() {
		return pointId;
	}

	public void setPointId(int pointId) {
		this.pointId = pointId;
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

	public int getEdgeId() {
		return edgeId;
	}

	public void setEdgeId(int edgeId) {
		this.edgeId = edgeId;
	}

	@Override
	public void execute() {
		int flowCounter = Edge_RemovePointCommand.flowCounter;
		super.execute();
		setLabel(ContributionRegistry.messageBundle.localize(""));
		Edge edge = (Edge) EditingContext.getObject(edgeId);
		// pointId must map to a Location, or the cast throws ClassCastException.
		Location location = (Location) EditingContext.getObject(pointId);
		Command setCommand = SetCommand.create(editingDomain, location, NotationPackage.eINSTANCE.getLocation_X(), pointX);
		appendAndExecute(setCommand);
		setCommand = SetCommand.create(editingDomain, location, NotationPackage.eINSTANCE.getLocation_Y(), pointY);
		appendAndExecute(setCommand);
		// Sets the edge's bendpoints feature to its own current list, after both coordinates have
		// been written.
		appendAndExecute(SetCommand.create(editingDomain, edge, NotationPackage.eINSTANCE.getEdge_Bendpoints(), edge.getBendpoints()));
		// A zero counter ends execute here with RuntimeFlags.enabled left as it was.
		if (flowCounter == 0) {
			return;
		}
		// Flips the global flag, which decides whether Edge_AddPointCommand and
		// GetInplaceEditorTextCommand write their counters back.
		RuntimeFlags.enabled = !RuntimeFlags.enabled;
	}
}
