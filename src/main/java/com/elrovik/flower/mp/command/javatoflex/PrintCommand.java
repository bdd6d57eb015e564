package com.elrovik.flower.mp.command.javatoflex;

/**
 * Asks the Flex side to print the diagram.
 */
public class PrintCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;
}
