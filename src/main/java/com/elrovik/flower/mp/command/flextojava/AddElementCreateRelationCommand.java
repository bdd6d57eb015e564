package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.RuntimeFlags;

import org.eclipse.emf.common.command.AbortExecutionException;

public class AddElementCreateRelationCommand extends AddElementOnDiagramCommand {
	
	private String commandLabel;
	private String relationViewType;
	private Object additionalInfo;
	private boolean isSource;
	private Integer elementId;
	private static final String typeKey;

	// decodes the stored string
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 43;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 17;
					break;
				default:
					key = 78;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		typeKey = new String(chars).intern();
	}
	
	/**
	 * @return the commandLabel
	 */
	public String getCommandLabel() {
		return commandLabel;
	}
	/**
	 * @param commandLabel the commandLabel to set
	 */
	public void setCommandLabel(String commandLabel) {
		this.commandLabel = commandLabel;
	}
	/**
	 * @return the relationViewType
	 */
	public String getRelationViewType() {
		return relationViewType;
	}
	/**
	 * @param relationViewType the relationViewType to set
	 */
	public void setRelationViewType(String relationViewType) {
		this.relationViewType = relationViewType;
	}
	/**
	 * @return the additionalInfo
	 */
	public Object getAdditionalInfo() {
		return additionalInfo;
	}
	/**
	 * @param additionalInfo the additionalInfo to set
	 */
	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	/**
	 * @return the isSource
	 */
	public boolean isIsSource() {
		return isSource;
	}
	/**
	 * @param isSource the isSource to set
	 */
	public void setIsSource(boolean isSource) {
		this.isSource = isSource;
	}
	/**
	 * @return the elementId
	 */
	public Integer getElementId() {
		return elementId;
	}
	/**
	 * @param elementId the elementId to set
	 */
	public void setElementId(Integer elementId) {
		this.elementId = elementId;
	}
	
	@Override
	public void execute() {
		int flag = executionFlag;
		setLabel(commandLabel);
	
		super.execute();
	
	
		CreateEdgeCommand createEdgeCommand = new CreateEdgeCommand();
		
		createEdgeCommand.setAdditionalInfo(additionalInfo);
		createEdgeCommand.setViewType(relationViewType);
		createEdgeCommand.setCommunicationChannel(communicationChannel);
		createEdgeCommand.setEditingDomain(editingDomain);
		createEdgeCommand.setDiagram(diagram);
		Integer elementIdInt = Integer.valueOf(String.valueOf(EditingContext.getIdOf(newElement)));
		if (flag == 0 && isSource) {
			// the element with elementId is the source of the new edge
			createEdgeCommand.setSourceId(elementId);
			createEdgeCommand.setTargetId(elementIdInt);
		} else {
			// the element with elementId is the target of the new edge
			if (flag == 0)
				createEdgeCommand.setSourceId(elementIdInt);
			createEdgeCommand.setTargetId(elementId);
		}
	
		appendAndExecute(createEdgeCommand);
		/*
		 * Check if the command was successfully
		 */
		boolean alertExceptionThrown = createEdgeCommand.isAlertExceptionThrown();
		boolean createDocumentation = alertExceptionThrown;
		if (flag == 0) {  
			if (alertExceptionThrown) {
				undo();
				throw new AbortExecutionException();
			}
			boolean isADocumentationElements = relationViewType.equals(typeKey);
			
			createDocumentation = isADocumentationElements && Boolean.valueOf(additionalInfo.toString());
		}
		if (createDocumentation) {
			/*
			 * Create the new documentation edge
			 */
			LinkDocumentationCommand linkDocumentationCommand = new LinkDocumentationCommand();
			linkDocumentationCommand.setCommunicationChannel(communicationChannel);
			linkDocumentationCommand.setEditingDomain(editingDomain);
			linkDocumentationCommand.setDiagram(diagram);
			
			linkDocumentationCommand.setNoteId(elementIdInt);
			
			if (flag == 0 && linkDocumentationCommand.canExecute()) {
				appendAndExecute(linkDocumentationCommand);
			} else {
				// documentation cannot be linked, we have to undo and throw exception
				if (flag == 0)
					undo();
				
				throw new AbortExecutionException();
			}
		}
		
		if(RuntimeFlags.countExecutions)
			executionFlag = flag;
	}
}
