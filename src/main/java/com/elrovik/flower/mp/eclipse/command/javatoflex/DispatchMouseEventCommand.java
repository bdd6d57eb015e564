/*
 * Message to the Flex side carrying a mouse event type and the stage coordinates at which to
 * dispatch it.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class DispatchMouseEventCommand extends AbstractJavaToFlexCommand {
	private int eventType;
	private int stageX;
	private int stageY;

	public DispatchMouseEventCommand(int eventType, int stageX, int stageY) {
		super();
		// The shared counter is read before the fields are set and written back later as that
		// value plus one.
		int i = StartDragCommand.dragSerial;
		this.eventType = eventType;
		this.stageX = stageX;
		this.stageY = stageY;
		// Advances StartDragCommand.dragSerial only while debugMode is set; a nonzero counter
		// makes StartDragCommand.isStartAllowed return false.
		if (BundleImageRegistry.debugMode) StartDragCommand.dragSerial = i + 1;
	}
	
	public int getEventType() {
		return eventType;
	}
	
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
	
	public int getStageX() {
		return stageX;
	}
	
	public void setStageX(int stageX) {
		this.stageX = stageX;
	}
	
	public int getStageY() {
		return stageY;
	}
	
	public void setStageY(int stageY) {
		this.stageY = stageY;
	}
}
