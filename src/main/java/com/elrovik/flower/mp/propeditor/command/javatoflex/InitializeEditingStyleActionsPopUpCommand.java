/*
 * Packages a properties sheet descriptor with its list of style action entries for the editing pop
 * up. The constructor takes the parent's sheet id from the descriptor, so the id and the
 * descriptor start out matching.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.List;

public class InitializeEditingStyleActionsPopUpCommand extends
		AbstractPropertiesSheetCommand {

	private PropertiesSheetDescriptor sheetDescriptor;
	private List<StyleActionEntry> styleActions;

	public PropertiesSheetDescriptor getSheetDescriptor() {
		return sheetDescriptor;
	}

	public void setSheetDescriptor(PropertiesSheetDescriptor sheetDescriptor) {
		this.sheetDescriptor = sheetDescriptor;
	}

	public List<StyleActionEntry> getStyleActions() {
		return styleActions;
	}

	public void setStyleActions(List<StyleActionEntry> styleActions) {
		this.styleActions = styleActions;
	}

	public InitializeEditingStyleActionsPopUpCommand(
			PropertiesSheetDescriptor sheetDescriptor,
			List<StyleActionEntry> styleActions) {
		// Reads the id from the descriptor, so a null descriptor throws a NullPointerException; a
		// later setSheetDescriptor call changes only the descriptor field, not this stored id.
		super(sheetDescriptor.getId());
		this.styleActions = styleActions;
		this.sheetDescriptor = sheetDescriptor;
	}

}
