/*
 * Keeps nodes of the first view type tall enough to reach below the located edges of the second
 * view type during moves and resizes. Resizing a first-type node can stretch its height past the
 * lowest such edge, and the new height is copied to every other first-type node. Moving a
 * second-type edge sets only its Y and grows first-type nodes down to it. Each change is run as an
 * EMF SetCommand through appendAndExecute on the editing domain.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.MoveResizeCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.Iterator;

import org.eclipse.emf.edit.command.SetCommand;

public class SequenceDiagramMoveResizeCommand extends MoveResizeCommand {
	/**
	 * Two view-type ids compared by equals against getViewType: index 0 marks the resizable nodes,
	 * index 1 marks the located edges.
	 */
	private static final String[] viewTypes;
	
	static {
		String xorValue= "";
        char[] xorChar = xorValue.toCharArray();
        char[] keyChar = { 59, 51, 90, 23, 89 };
        int j = 0;
        // Each char is XOR-ed with the key char at the same position modulo the key length, so j
        // wraps to 0 after the fifth key char.
        for (int i = 0; i < xorChar.length; i++) {
            xorChar[i] ^= keyChar[j];
            j++;
            if (j >= keyChar.length) {
                j = 0;
            }
        }
        String xorString = new String(xorChar);
        // The second entry is built by the same pass with the same key.
        String xorValue2= "";
        char[] xorChar2 = xorValue2.toCharArray();
        char[] keyChar2 = { 59, 51, 90, 23, 89 };
        int j2 = 0;
        for (int i = 0; i < xorChar2.length; i++) {
            xorChar2[i] ^= keyChar2[j2];
            j2++;
            if (j2 >= keyChar2.length) {
                j2 = 0;
            }
        }
        String xorString2 = new String(xorChar2);
		viewTypes = new String[] {xorString.intern(), xorString2.intern()};
	}

	@Override
	protected void applyBounds(Bounds newBounds) {
		View child = (View) newBounds.eContainer();
		// A new height of -1 means no height change was requested, so a pure move skips the
		// extension.
		if (viewTypes[0].equals(child.getViewType()) && getNewHeight() != -1) {
			int maxY = 0;
			/*
			 * extend the height below the lowest located edge (20 is a margin)
			 * and apply it to all other nodes of the same view type
			 */
			Diagram diagram = (Diagram) child.eContainer();
			for (Edge edge : diagram.getPersistentEdges()) {
				if (viewTypes[1].equals(edge.getViewType())) {
					Location location = ((LocatedEdge) edge).getLocationConstraint();
					if (location.getY() > maxY)
						maxY = location.getY(); 
				}
			}
			// Example: newY 10, newHeight 100, lowest edge at y 150; the bottom 110 is at most
			// 150, so the height becomes 150 + 20 = 170.
			if ((getNewY() + getNewHeight()) <= maxY)
				setNewHeight(maxY + 20);
			// The resized child is skipped because super.applyBounds sets its own bounds.
			for (Node node : diagram.getPersistentChildren()) {
				if (node != child && viewTypes[0].equals(node.getViewType())) {
					appendAndExecute(SetCommand.create(editingDomain,
							node.getLayoutConstraint(),
							NotationPackage.eINSTANCE.getBounds_Height(), getNewHeight()));
				}
			}
		}
		super.applyBounds(newBounds);
	}

	@Override
	protected void applyLocation(Location newLocation) {
		View child = (View) newLocation.eContainer();
		// Edges of the second type move only vertically; the early return skips the base location
		// handling, so X is left unchanged.
		if (viewTypes[1].equals(child.getViewType())) {
			appendAndExecute(SetCommand.create(editingDomain,
					newLocation, NotationPackage.eINSTANCE.getLocation_Y(), getNewY()));
			// y was set, apply now to the diagram
			Diagram diagram = (Diagram) child.eContainer();
			for (Node node : diagram.getPersistentChildren()) {
				if (viewTypes[0].equals(node.getViewType())) {
					Bounds bounds = (Bounds) node.getLayoutConstraint();
					// Example: a node at y 10 with height 100 ends at 110; moving the edge to y
					// 150 sets its height to 170. The loop stops at the first first-type node that
					// already reaches below the new Y, so later nodes are not checked.
					if ((bounds.getY() + bounds.getHeight()) <= getNewY()) {
						appendAndExecute(SetCommand.create(editingDomain,
								node.getLayoutConstraint(),
								NotationPackage.eINSTANCE.getBounds_Height(), getNewY() + 20));	// extend down to the new y plus a margin
					} else {
						break;
					}
				}
			}
			return;
		}
		super.applyLocation(newLocation);
	}
}
