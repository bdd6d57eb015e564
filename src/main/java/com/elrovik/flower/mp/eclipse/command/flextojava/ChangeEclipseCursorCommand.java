/*
 * Flex-to-Java command that passes the allowed value, filled in through the setter, to
 * EclipseCursorHelper when it runs.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.eclipse.navigator.EclipseCursorHelper;

public class ChangeEclipseCursorCommand extends AbstractSimpleDiagramCommand {

	private String allowed;
	
	public String getAllowed()
	{
		return allowed;
	}

	public void setAllowed(String allowed)
	{
		this.allowed = allowed;
	}

	@Override
	public void executeCommand() {
		// Passes the value unchanged, so it is null if the setter was never called.
		EclipseCursorHelper.setAllowed(allowed);
	}

}
