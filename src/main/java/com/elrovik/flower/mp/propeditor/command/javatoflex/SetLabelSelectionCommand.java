/*
 * Pairs a selection label with a list of strings for the selection image, both given to the
 * constructor and stored as passed; the constructor's image parameter fills the selectionImage
 * field.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

/**
 * {@code AbstractJavaToFlexCommand} for setting the selection label
 */
public class SetLabelSelectionCommand extends AbstractJavaToFlexCommand {

	private String selectionLabel;
	/**
	 * A list of strings rather than a single value; the code places no limit on its size and keeps
	 * null if null is passed.
	 */
	private List<String> selectionImage;

	public SetLabelSelectionCommand(String selectionLabel, List<String> image) {
		this.selectionLabel = selectionLabel;
		this.selectionImage = image;
	}

	public String getSelectionLabel() {
		return selectionLabel;
	}

	public void setSelectionLabel(String selectionLabel) {
		this.selectionLabel = selectionLabel;
	}

	public List<String> getSelectionImage() {
		return selectionImage;
	}

	public void setSelectionImage(List<String> selectionImage) {
		this.selectionImage = selectionImage;
	}
}
