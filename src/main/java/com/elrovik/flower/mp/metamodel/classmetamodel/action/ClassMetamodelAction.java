package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import org.eclipse.jface.action.Action;

/**
 * An action of the class metamodel: shown with its label, known by its action type.
 */
public class ClassMetamodelAction extends Action {

	protected String label;
	protected String actionType;
	protected String message;
	protected String name;

	public ClassMetamodelAction(String text) {
		super(text);
	}

	@Override
	public String getText() {
		return label != null ? label : super.getText();
	}

	@Override
	public String getId() {
		return actionType != null ? actionType : super.getId();
	}
}
