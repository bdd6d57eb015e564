/*
 * A StartDragCommand with no target diagram, built from the dragged objects alone.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import java.util.List;

public class StartNativeDragCommand extends StartDragCommand {
	
	public StartNativeDragCommand(List<?> dragObjects) {
		super(dragObjects, null);
	}

}
