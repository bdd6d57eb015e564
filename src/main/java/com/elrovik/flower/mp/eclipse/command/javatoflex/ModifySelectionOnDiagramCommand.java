/*
 * Message to the Flex side listing the view ids to select on a diagram, with justResetIt, false by
 * default, sent as an extra flag.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

public class ModifySelectionOnDiagramCommand extends AbstractJavaToFlexCommand {
	public List<Long> viewsId;
	public boolean justResetIt = false;

	public ModifySelectionOnDiagramCommand(List<Long> viewsId) {
		super();
		this.viewsId = viewsId;
	}

	public ModifySelectionOnDiagramCommand(List<Long> viewsId, boolean justResetIt) {
		super();
		this.viewsId = viewsId;
		this.justResetIt = justResetIt;
	}
}
