/*
 * Generates get and set methods for one or more UML properties through a PropertyGenerator adapted
 * from the class that owns the first property. execute sets its label and resolves the first
 * property id to find its editing context and owner. If that context is missing, execute shows a
 * message and stops. Otherwise it passes each listed property, with that entry's parameters and
 * the shared preferences, to the same generator and skips properties that have no editing context.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.PropertyGenerator;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.List;

import org.eclipse.uml2.uml.Property;

public class GenerateGSMethodCommand extends AbstractEMFDiagramCommand{
	
	private GSMethodParameters gsPreferences;
	private List<GSPropertyParameters> gsMethods;
	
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
			switch (i % 5) {
			case 0:
				key = 59;
				break;
			case 1:
				key = 48;
				break;
			case 2:
				key = 120;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public GSMethodParameters getGsPreferences() {
		return gsPreferences;
	}
	public void setGsPreferences(GSMethodParameters gsPreferences) {
		this.gsPreferences = gsPreferences;
	}
	
	public List<GSPropertyParameters> getGsMethods() {
		return gsMethods;
	}
	public void setGsMethods(List<GSPropertyParameters> gsMethods) {
		this.gsMethods = gsMethods;
	}
	@Override
	public void execute() {
		setLabel(ContributionRegistry.INSTANCE.getMessage(STRINGS[0]));
		// For an empty list the label is still set, but nothing else happens.
		if(gsMethods.size() == 0)
			return;
		Property property = (Property) EditingContext.getObjectById(gsMethods.get(0).getPropertyId());
		
		EditingContext editingContext = EditingContext.getEditingContext(property);
		if(editingContext == null){
			// The formatted message takes the label set just above as its only argument, and the
			// value 8 is passed to showMessage unchanged.
			MessageService.instance.showMessage(ContributionRegistry.INSTANCE.getMessage(STRINGS[1]), ContributionRegistry.INSTANCE.formatMessage(STRINGS[2], new Object[] {label}), 8, null);
			return;
		}
		// The cast requires the first property's owner to be a UML Class; other owners throw
		// ClassCastException.
		org.eclipse.uml2.uml.Class contextElement = (org.eclipse.uml2.uml.Class) property.getOwner();
		
		// A single generator is adapted from the first property's owner and then reused for every
		// entry in the loop.
		PropertyGenerator propertyGenerator = (PropertyGenerator) editingContext.getAdapterFactory().adapt(contextElement, PropertyGenerator.class);
		for (GSPropertyParameters gsPropertyParam :gsMethods){
			Property propertyTmp = (Property) EditingContext.getObjectById(gsPropertyParam.getPropertyId());
			// An entry whose property has no editing context is skipped without a message, and the
			// remaining entries are still processed.
			if(EditingContext.getEditingContext(propertyTmp) != null){
				propertyGenerator.generate(propertyTmp, gsPropertyParam, gsPreferences, this);
			}
		}
	}
	
}
