/*
 * Records whether one diagram compartment is collapsed by storing a boolean style on the
 * compartment's owner view. Callers set the compartment id and the collapsing flag before execute.
 * setCollapsing also recomputes the command label from the message registry. execute builds a
 * candidate style from the compartment's view type and the flag, looks for a matching style on the
 * owner, and then either adds the style or changes the existing value.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import org.eclipse.emf.edit.command.AddCommand;

public class ExpandCollapseCompartmentCommand extends AbstractEMFDiagramCommand {

	private boolean collapsing;
	private int compartmentId;
	
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode("")
	};
	
	/**
	 * Decodes an XOR-obfuscated string literal.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters, so index 7 uses the case 2 key because 7 % 5
			// is 2.
			switch (i % 5) {
			case 0:
				key = 79;
				break;
			case 1:
				key = 36;
				break;
			case 2:
				key = 106;
				break;
			case 3:
				key = 53;
				break;
			default:
				key = 45;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void setCollapsing(boolean collapsing) {
		this.collapsing = collapsing;
		// The label depends only on the flag, so it is refreshed on each change; setting the id
		// leaves the label as it was.
		updateLabel();
	}
	
	public boolean isCollapsing() {
		return collapsing;
	}
	
	public void setCompartmentId(int compartmentId) {
		this.compartmentId = compartmentId;
	}
	
	public int getCompartmentId() {
		return compartmentId;
	}
	
	private int compartmentHeight;
	
	public void setCompartmentHeight(int compartmentHeight) {
		this.compartmentHeight = compartmentHeight;
	}
	
	public int getCompartmentHeight() {
		return compartmentHeight;
	}
	
	private void updateLabel(){
		// Message key index 2 is used when collapsing and index 1 when expanding.
		setLabel(ContributionRegistry.INSTANCE.getMessage(collapsing ? STRINGS[2] : STRINGS[1]));
	}
	
	@Override
	public void execute() {
		View compartment = (View)EditingContext.getObjectById(compartmentId);
		Style style = StyleFactory.createStyle(STRINGS[0], compartment.getViewType(), collapsing);
		// The lookup searches the owner view rather than the compartment, and the owner is also
		// where a new style is added below.
		Style existingStyle = StyleFactory.findStyle(style, (View)compartment.getOwner());
		// There are three outcomes: if the owner has no style, one is added; if the style's
		// boolean differs from collapsing, a StyleValueCommand changes it; if the value already
		// matches, as when collapsing an already collapsed compartment, nothing is appended.
		if(existingStyle == null)
			appendAndExecute(AddCommand.create(editingDomain, compartment.getOwner(), NotationPackage.eINSTANCE.getView_Styles(), style));
		else if(((Boolean)existingStyle.getWrappedValue()) != collapsing)
			appendAndExecute(new StyleValueCommand(existingStyle, collapsing));
	}
}
