/*
 * Collects the properties sheet descriptors to initialize. Construction starts an empty ArrayList,
 * and callers append descriptors one at a time through addPropertiesSheetDescriptor or replace the
 * whole collection through the setter.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.ArrayList;
import java.util.Collection;

public class InitializePropertiesSheetsCommand extends AbstractJavaToFlexCommand {

	private Collection<PropertiesSheetDescriptor> propertiesSheetDescriptors;
	
	public InitializePropertiesSheetsCommand() {
		propertiesSheetDescriptors = new ArrayList<PropertiesSheetDescriptor>();
	}
	
	/**
	 * Appends in call order to the current collection; if the setter has installed a null
	 * collection, this call throws a NullPointerException.
	 */
	public void addPropertiesSheetDescriptor(PropertiesSheetDescriptor propertiesSheetDescriptor) {
		this.propertiesSheetDescriptors.add(propertiesSheetDescriptor);
	}
	
	public Collection<PropertiesSheetDescriptor> getPropertiesSheetDescriptors() {
		return propertiesSheetDescriptors;
	}

	public void setPropertiesSheetDescriptors(
			Collection<PropertiesSheetDescriptor> propertiesSheetDescriptors) {
		this.propertiesSheetDescriptors = propertiesSheetDescriptors;
	}
}
