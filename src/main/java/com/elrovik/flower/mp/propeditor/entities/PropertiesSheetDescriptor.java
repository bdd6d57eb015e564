/*
 * Pairs a label and a base-class id with a settable type string.
 */
package com.elrovik.flower.mp.propeditor.entities;

public class PropertiesSheetDescriptor extends AbstractPropertyEditorDescriptor  {
	public static final String STANDARD_PROPERTIES_SHEET = "";
	public static final String STYLE_PROPERTIES_SHEET = "";
	public static final String EDITING_STYLE_PROPERTIES_SHEET = "";

	private String type;

	/**
	 * The type is stored as given, with no check against the three constants above.
	 */
	public PropertiesSheetDescriptor(String label, String type) {
		super(label);
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
