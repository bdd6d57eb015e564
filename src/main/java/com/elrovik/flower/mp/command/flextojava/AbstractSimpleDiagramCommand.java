/*
 * Adds diagram lookup by numeric id to the simple command base. The diagram is resolved eagerly
 * when the id is set, and an id that matches no object fails at once. Unlike the EMF variant, it
 * resolves no editing domain and has no flag that skips the check.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;

public abstract class AbstractSimpleDiagramCommand extends AbstractSimpleCommand {
	
	protected long diagramId;
	protected Diagram diagram;
	
	private static final String errorMessagePrefix;

	// decodes the stored string
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 66;
					break;
				case 1:
					key = 53;
					break;
				case 2:
					key = 45;
					break;
				case 3:
					key = 115;
					break;
				default:
					key = 124;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		errorMessagePrefix = new String(chars).intern();
	}
	
	/**
	 * @return the diagramId
	 */
	public long getDiagramId() {
		return diagramId;
	}
	/**
	 * @param diagramId the diagramId to set
	 */
	public void setDiagramId(long diagramId) {
		// Zero is treated as no id and keeps the previously resolved diagram.
		if(diagramId == 0)
			return;
		
		this.diagramId = diagramId;
		this.diagram = (Diagram) EditingContext.getObjectById(diagramId);
		// The thrown message is the decoded prefix followed by the id.
		if (diagram == null)
			throw new RuntimeException(errorMessagePrefix + diagramId);
	}
}
