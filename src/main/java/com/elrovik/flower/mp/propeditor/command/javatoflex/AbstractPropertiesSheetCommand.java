/*
 * Base for messages tied to one properties sheet: it records the sheet descriptor id that
 * subclasses pass up through super and exposes it through a getter and setter.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

public class AbstractPropertiesSheetCommand extends AbstractJavaToFlexCommand {

	private String propertiesSheetDescriptorId;

	/**
	 * Static flag shared across all instances; it is read by constructors such as those of
	 * InitializeCategoryCommand and UpdateClientStyleActionCommand.
	 */
	public static boolean suppressed;

	public AbstractPropertiesSheetCommand(String propertiesSheetDescriptorId) {
		super();
		this.propertiesSheetDescriptorId = propertiesSheetDescriptorId;
	}

	public String getPropertiesSheetDescriptorId() {
		return this.propertiesSheetDescriptorId;
	}

	public void setPropertiesSheetDescriptorId(String propertiesSheetDescriptorId) {
		this.propertiesSheetDescriptorId = propertiesSheetDescriptorId;
	}

}
