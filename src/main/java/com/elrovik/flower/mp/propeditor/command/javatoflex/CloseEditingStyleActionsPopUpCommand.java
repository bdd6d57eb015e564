package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

/**
 * Command class used when closing style actions editing pop up
 */
public class CloseEditingStyleActionsPopUpCommand extends
		AbstractJavaToFlexCommand {

}
