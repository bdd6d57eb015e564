/*
 * Moves and, for bounded elements, resizes one diagram element given by an integer id, using
 * coordinates and sizes set through the setters before execute runs. execute looks the element up
 * in EditingContext as a Location and sets X and Y through EMF SetCommands passed to
 * appendAndExecute. Only if the element is also a Bounds does it set height and width the same
 * way.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.edit.command.SetCommand;

public class MoveResizeCommand extends AbstractEMFDiagramCommand implements MergeableCommand {

	private int newX, newY;
	private int newHeight, newWidth;
	private int elementId;
	/**
	 * Exposed through the MergeableCommand accessors below; execute itself never reads it.
	 */
	private boolean mergeWithPreviousCommand;
	
	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}

	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}

	public int getNewX() {
		return newX;
	}
	public void setNewX(int newX) {
		this.newX = newX;
	}
	public int getNewY() {
		return newY;
	}
	public void setNewY(int newY) {
		this.newY = newY;
	}
	public int getNewHeight() {
		return newHeight;
	}
	public void setNewHeight(int newHeight) {
		this.newHeight = newHeight;
	}
	public int getNewWidth() {
		return newWidth;
	}
	public void setNewWidth(int newWidth) {
		this.newWidth = newWidth;
	}
	public int getElementId() {
		return elementId;
	}
	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	/**
	 * Always sets both X and Y, as two separate SetCommands, even when a coordinate already has
	 * that value.
	 */
	protected void applyLocation(Location loc) {
		appendAndExecute(SetCommand.create(editingDomain, loc, 
				NotationPackage.eINSTANCE.getLocation_X(), 
				getNewX()));
		appendAndExecute(SetCommand.create(editingDomain, loc, 
				NotationPackage.eINSTANCE.getLocation_Y(), 
				getNewY()));		
	}	
	
	// a size of -1 leaves that dimension unchanged
	protected void applyBounds(Bounds bounds) {
		// Sizes default to 0 when never set, so a caller that wants to keep a dimension must pass
		// -1 explicitly; for example height 120 with width -1 issues only the height SetCommand.
		if (getNewHeight() != -1) {
			appendAndExecute(SetCommand.create(editingDomain, bounds, 
					NotationPackage.eINSTANCE.getBounds_Height(), 
					getNewHeight()));			
		}
		if (getNewWidth() != -1) {
			appendAndExecute(SetCommand.create(editingDomain, bounds, 
					NotationPackage.eINSTANCE.getBounds_Width(), 
					getNewWidth()));			
		}		
	}	
	
	private static final String commandLabelKey;

	// the label key is stored XOR-encoded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 37;
				break;
			case 1:
				key = 121;
				break;
			case 2:
				key = 118;
				break;
			case 3:
				key = 97;
				break;
			default:
				key = 8;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabelKey = new String(chars).intern();
	}

	@Override
	public void execute() {
		super.execute();
		setLabel(ContributionRegistry.MessageBundle.getString(commandLabelKey));
		// The id is resolved on every execute, so the command acts on whatever element
		// EditingContext maps it to at that moment; a result that is not a Location makes the cast
		// throw.
		Location loc=(Location) EditingContext.lookup(elementId);
		applyLocation(loc);
		if (loc instanceof Bounds)
			applyBounds((Bounds) loc);		
	}

}
