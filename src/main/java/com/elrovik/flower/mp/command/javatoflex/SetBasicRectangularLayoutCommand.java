package com.elrovik.flower.mp.command.javatoflex;

import java.util.List;

/**
 * Asks the Flex side to lay the given views out in a grid.
 */
public class SetBasicRectangularLayoutCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private List<?> views;

	public SetBasicRectangularLayoutCommand(List<?> views) {
		this.views = views;
	}

	public List<?> getViews() {
		return views;
	}

	public void setViews(List<?> views) {
		this.views = views;
	}
}
