/*
 * Describes a change to the style action list through an operation type, optional additional info
 * and a list of style action ids. There are three constructors. The two-argument one sets only the
 * type and the info. The list constructor also stores the given list. The single-id constructor
 * wraps its id in a new one-element list.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;

import java.util.ArrayList;
import java.util.List;

public class UpdateClientStyleActionCommand extends AbstractJavaToFlexCommand {

	private Object additionalInfo;
	
	private List<String> styleActionsIds;

	private Integer operationType;

	public UpdateClientStyleActionCommand(Integer operationType, Object additionalInfo) {
		super();
		this.additionalInfo = additionalInfo;
		this.operationType = operationType;
	}
	
	/**
	 * Stores the list as passed, so a null list leaves styleActionsIds null, the same as the
	 * two-argument constructor.
	 */
	public UpdateClientStyleActionCommand(Integer operationType, List<String> styleActionsIds, Object additionalInfo) {
		this(operationType, additionalInfo);
		this.styleActionsIds = styleActionsIds;
	}
	
	public UpdateClientStyleActionCommand(Integer operationType, String styleActionId, Object additionalInfo) {
		this(operationType, additionalInfo);
		// Read after the delegated constructor has run; it decides whether the shared
		// instanceCount is incremented once for this object.
		boolean suppressed = AbstractPropertiesSheetCommand.suppressed;
		// Wrapping gives every single-id command a list form; a null id becomes a list holding one
		// null element.
		ArrayList<String> result = new ArrayList<String>();
		result.add(styleActionId);
		this.styleActionsIds = result;
		if (suppressed) {
			AbstractPropertyEditorDescriptor.instanceCount++;
		}
	}
		
	public Integer getOperationType() {
		return this.operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}
	
	public Object getAdditionalInfo() {
		return this.additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public List<String> getStyleActionsIds() {
		return styleActionsIds;
	}

	public void setStyleActionsIds(List<String> styleActionsIds) {
		this.styleActionsIds = styleActionsIds;
	}
}
