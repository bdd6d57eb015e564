package com.elrovik.flower.mp.command.flextojava;

/**
 * POJO class that holds information about the <code>UML</code> property for which the get and set methods
 * will be generated.  
 * 
 *
 */
public class GSPropertyParameters{
	
	/**
	 * propertyId is the unique identifier of the UML property in the <i>UML Model</i>. 
	 */
	private long propertyId;
	/**
	 * Specifies if a specific "get" method will be generated.
	 */
	private boolean createSpecificGetter;
	/**
	 * Specifies if a specific "set" method will be generated.
	 */
	private boolean createSpecificSetter;
	/**
	 * Specifies if a generic "get" method will be generated.
	 */
	private boolean createGetter;
	/**
	 * Specifies if a generic "set" method will be generated.
	 */
	private boolean createSetter;
	
	public long getPropertyId() {
		return propertyId;
	}
	public void setPropertyId(long propertyId) {
		this.propertyId = propertyId;
	}
	public boolean isCreateGetter() {
		return createGetter;
	}
	public void setCreateGetter(boolean createGetter) {
		this.createGetter = createGetter;
	}
	public boolean isCreateSetter() {
		return createSetter;
	}
	public void setCreateSetter(boolean createSetter) {
		this.createSetter = createSetter;
	}
	public boolean isCreateSpecificGetter() {
		return createSpecificGetter;
	}
	public void setCreateSpecificGetter(boolean createSpecificGetter) {
		this.createSpecificGetter = createSpecificGetter;
	}
	public boolean isCreateSpecificSetter() {
		return createSpecificSetter;
	}
	public void setCreateSpecificSetter(boolean createSpecificSetter) {
		this.createSpecificSetter = createSpecificSetter;
	}
}
