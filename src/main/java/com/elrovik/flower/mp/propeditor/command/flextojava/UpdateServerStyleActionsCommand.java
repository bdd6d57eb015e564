/*
 * Dispatches a change to the style action list according to an integer operation code: 0 clears, 1
 * passes the whole id list to addStyleActions, 2 removes the first id together with a String taken
 * from additionalInfo, and 3 inserts the first id together with an Integer taken from
 * additionalInfo. Codes outside 0 to 3 run no controller call.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import java.util.List;

public class UpdateServerStyleActionsCommand extends
		PropertiesEditorFlextoJavaCommand {

	private List<String> styleActionsIds;

	private Object additionalInfo;

	/**
	 * Unboxed when compared or switched on, so a null code throws a NullPointerException before
	 * any controller call.
	 */
	private Integer operationType;

	public List<String> getStyleActionsIds() {
		return this.styleActionsIds;
	}

	public void setStyleActionsIds(List<String> styleActionsIds) {
		this.styleActionsIds = styleActionsIds;
	}

	public Object getAdditionalInfo() {
		return this.additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public Integer getOperationType() {
		return this.operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	@Override
	public void executeCommand() {
		boolean busy = PropertiesEditorFlextoJavaCommand.busy;
		// Both branches map codes 0 to 3 onto the same controller calls, so the busy flag changes
		// only the form of the dispatch, not which call runs.
		if (busy) {
			// only the operation matching the operation type is run
			if (this.operationType == 0) {
				getPropertiesEditorController().getStyleActionsController().clearStyleActions();
			} else if (this.operationType == 2) {
				// Codes 2 and 3 read only element 0 of the id list, so the list must be non-empty,
				// and they cast additionalInfo, which throws a ClassCastException if it holds
				// another type.
				getPropertiesEditorController().getStyleActionsController().removeStyleAction(
						this.styleActionsIds.get(0),
						(String) this.additionalInfo);
			} else if (this.operationType == 1) {
				getPropertiesEditorController().getStyleActionsController().addStyleActions(
						this.styleActionsIds);
			} else if (this.operationType == 3) {
				getPropertiesEditorController().getStyleActionsController().insertStyleAction(
						this.styleActionsIds.get(0),
						(Integer) this.additionalInfo);
			}
		} else {
			switch (this.operationType) {
				case 0: {
					getPropertiesEditorController().getStyleActionsController().clearStyleActions();
					break;
				}
				case 1: {
					getPropertiesEditorController().getStyleActionsController().addStyleActions(
							this.styleActionsIds);
					break;
				}
				case 2: {
					getPropertiesEditorController().getStyleActionsController().removeStyleAction(
							this.styleActionsIds.get(0),
							(String) this.additionalInfo);
					break;
				}
				case 3: {
					getPropertiesEditorController().getStyleActionsController().insertStyleAction(
							this.styleActionsIds.get(0),
							(Integer) this.additionalInfo);
					break;
				}
			}
		}
	}
}
