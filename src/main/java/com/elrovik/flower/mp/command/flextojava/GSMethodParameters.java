package com.elrovik.flower.mp.command.flextojava;

/**
 * POJO class that contains several global properties that are passed from the Flex application 
 * for the generation of get and set methods.
 * 
 *
 */
public class GSMethodParameters{
	private boolean addSetterToFinalProperty;
	private int visibilityType;
	private boolean createAsFinal;
	
	public boolean isAddSetterToFinalProperty() {
		return addSetterToFinalProperty;
	}
	public void setAddSetterToFinalProperty(boolean addSetterToFinalProperty) {
		this.addSetterToFinalProperty = addSetterToFinalProperty;
	}
	public int getVisibilityType() {
		return visibilityType;
	}
	public void setVisibilityType(int visibilityType) {
		this.visibilityType = visibilityType;
	}
	public boolean isCreateAsFinal() {
		return createAsFinal;
	}
	public void setCreateAsFinal(boolean createAsFinal) {
		this.createAsFinal = createAsFinal;
	}
}
