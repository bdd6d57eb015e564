/*
 * Base for compound diagram commands that carry a communication channel and run themselves on the
 * command stack of their diagram's editing domain. setDiagramId resolves both the diagram and that
 * domain from a numeric id. Either setDiagramId, or both setDiagram and setEditingDomain, must run
 * before executeCommand, or editingDomain is null. The static executionFlag is shared by every
 * subclass. While it is nonzero, an id that resolves to no object is not reported as an error.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractEMFDiagramCommand extends CompoundCommand implements FlexToJavaCommand {
	
	protected long diagramId;
	protected CommunicationChannel communicationChannel;
	protected Diagram diagram;
	protected EditingDomain editingDomain;
	/**
	 * Shared mutable static that subclasses read at execute time. Zero enables the missing-diagram
	 * check below.
	 */
	public static int executionFlag = 0;
	private static final String errorMessagePrefix;

	// decodes the stored string
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 122;
					break;
				case 1:
					key = 124;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 14;
					break;
				default:
					key = 95;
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
		// An id of zero is ignored, leaving any earlier id, diagram and domain in place.
		if(diagramId == 0)
			return;
		
		this.diagramId = diagramId;
		this.diagram = (Diagram) EditingContext.getObjectById(diagramId);
		// With a nonzero flag, a missing diagram raises no error, and the domain is then looked up
		// for a null diagram.
		if(executionFlag == 0) {
			if (diagram == null)
				throw new RuntimeException(errorMessagePrefix + diagramId);
		}

		this.editingDomain = EditingContext.getEditingDomainFor(diagram);
	}
	/**
	 * @return the communicationChannel
	 */
	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}
	/**
	 * @param communicationChannel the communicationChannel to set
	 */
	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}
	/**
	 * @return the diagram
	 */
	public Diagram getDiagram() {
		return diagram;
	}
	/**
	 * @param diagram the diagram to set
	 */
	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}
	
	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(EditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/* (non-Javadoc)
	 * @see com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand#executeCommand()
	 */
	@Override
	public void executeCommand() {
		// Running through the command stack makes this command undoable, and the stack checks
		// canExecute before calling execute.
		this.editingDomain.getCommandStack().execute(this);
	}
	
	/* (non-Javadoc)
	 * @see com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand#canExecute()
	 */
	@Override
	public boolean canExecute() {
		// Overrides CompoundCommand's check, so the stack accepts this command even when no child
		// has been appended.
		return true;
	}
}
