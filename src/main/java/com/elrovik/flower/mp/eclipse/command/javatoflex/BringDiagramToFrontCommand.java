/*
 * Message to the Flex side naming, by its object id, the diagram to bring to the front.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.notation.Diagram;

public class BringDiagramToFrontCommand extends AbstractJavaToFlexCommand {
	public Long diagramId;
	
	public BringDiagramToFrontCommand(Diagram diagram) {
		this.diagramId = EditingContext.getObjectId(diagram);
	}
}
