/*
 * Base class for a user-facing action. It holds the action's display data (name, image, check-box
 * state), its sub-actions and the rules that decide whether it is enabled for a selection. The
 * requesting InvokeActionCommand is set from outside, and getDiagram looks up the diagram by that
 * command's diagram id through EditingContext, so getDiagram returns null until the command is
 * set. Subclasses supply run.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public abstract class FlowerAction {
	private InvokeActionCommand invokeActionCommand;
	
	/**
	 * Defaults to the concrete subclass's fully qualified name, so each subclass gets its own id
	 * unless setActionID replaces it.
	 */
	protected String actionID=this.getClass().getName();
	protected String name;
	protected String image;
	
	protected boolean checkBoxStyle;
	protected boolean checked;
	
	//enablement
	protected List<String> viewsEnablement;
	/**
	 * False by default, so a selection of more than one object is disabled unless this is set to
	 * true.
	 */
	protected boolean multipleSelectionEnablement;
	/**
	 * When null, isEnabled accepts objects of any type. When set, the EClass of every selected
	 * object must be in the list, and contains matches the EClass itself, so a subclass of a
	 * listed EClass does not pass.
	 */
	protected List<EClass> eClassesEnablement;
	
	protected List<FlowerAction> subActions;
	
	
	public boolean hasCheckBoxStyle() {
		return checkBoxStyle;
	}

	public void setCheckBoxStyle(boolean checkBoxStyle) {
		this.checkBoxStyle = checkBoxStyle;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setIsChecked(boolean checked) {
		this.checked = checked;
	}
	
	public Diagram getDiagram() {
		if (invokeActionCommand != null)
			return (Diagram) EditingContext.findDiagram(invokeActionCommand.getDiagramId());
		return null;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}
	
	public List<FlowerAction> getSubActions() {
		return subActions;
	}

	public void setSubActions(List<FlowerAction> subActions) {
		this.subActions = subActions;
	}

	public String getActionID() {
		return actionID;
	}

	public void setActionID(String id) {
		this.actionID = id;
	}
	
	
	public void setMultipleSelectionEnablement(boolean multipleSelectionEnablement) {
		this.multipleSelectionEnablement = multipleSelectionEnablement;
	}

	public boolean isMultipleSelectionEnablement() {
		return multipleSelectionEnablement;
	}

	public List<String> getViewsEnablement() {
		return viewsEnablement;
	}

	public void setViewsEnablement(List<String> viewsEnablement) {
		this.viewsEnablement = viewsEnablement;
	}

	public List<EClass> getEClassesEnablement() {
		return eClassesEnablement;
	}
	
	/**
	 * Get the {@link InvokeActionCommand} requesting this action
	 */
	public InvokeActionCommand getInvokeActionCommand() {
		return invokeActionCommand;
	}

	public void setInvokeActionCommand(InvokeActionCommand invokeActionCommand) {
		this.invokeActionCommand = invokeActionCommand;
	}

	public boolean isEnabled(List<EObject> selectedObjects) {
		
		// A null selection counts as enabled. An empty list also passes, since it fails neither
		// test below.
		if (selectedObjects == null) {
			return true;
		}

		//perform multiple selection test
		if (selectedObjects.size()>1 && !multipleSelectionEnablement)
			return false;

		//perform element test
		if (eClassesEnablement != null) {
			for (EObject selectedObj : selectedObjects) {
				boolean wrongType=!eClassesEnablement.contains(selectedObj.eClass());
				if (wrongType) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	public abstract void run(/*not null*/List<?> equinoxSelectedObjects);

}
