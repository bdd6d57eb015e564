/*
 * Creates a diagram edge for a UML association. Before execution, callers may set the
 * bidirectional flag, the property at each end, and model elements that stand in for the source or
 * target views. canExecute fixes the view type and fills in any missing end views by looking them
 * up by id. createViewDescriptor reads those views, so it sees the looked-up ends only after
 * canExecute has run. It then hands all of this state to an EdgeViewDescriptor and sets the
 * command label.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.CreateEdgeCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.EdgeViewDescriptor;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

public class CreateAssociationEdgeCommand extends CreateEdgeCommand {
	/**
	 * Defaults to false and is passed unchanged to the EdgeViewDescriptor.
	 */
	private boolean bidirectionalAssociation;
	//The property labels connected to the source and destination ends of the association
	public Property providedSourceProp = null;
	public Property providedDestProp = null;
	
	/**
	 * When set, canExecute skips the id lookup for that end and still counts the end as present.
	 */
	public Element providedSouceElement = null;
	public Element providedDestElement = null;
	
	private static final String[] strings;
	
	// decodes the obfuscated string constants
	static {
		String[] encoded = { "", "", "" };
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 21;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 90;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			strings[n] = new String(chars).intern();
		}
	}

	public boolean getBidirectionalAssociation() {
		return bidirectionalAssociation;
	}
	public void setBidirectionalAssociation(
			boolean bidirectionalAssociation) {
		this.bidirectionalAssociation = bidirectionalAssociation;
	}
	
	public Property getProvidedSourceProp() {
		return providedSourceProp;
	}
	
	public void setProvidedSourceProp(Property providedSourceProp) {
		this.providedSourceProp = providedSourceProp;
	}
	
	public Property getProvidedDestProp() {
		return providedDestProp;
	}
	
	public void setProvidedDestProp(Property providedDestProp) {
		this.providedDestProp = providedDestProp;
	}
	
	public Element getProvidedSouceElement() {
		return providedSouceElement;
	}
	
	public void setProvidedSouceElement(Element providedSouceElement) {
		this.providedSouceElement = providedSouceElement;
	}
	
	public Element getProvidedDestElement() {
		return providedDestElement;
	}
	
	public void setProvidedDestElement(Element providedDestElement) {
		this.providedDestElement = providedDestElement;
	}
	
	public boolean canExecute() {
		// The view type is reset on every check, so any earlier value is replaced by the third
		// stored key.
		setViewType(strings[2]);
		//If source/target are not set and no element was provided, resolve them from the given ids.
		if (getSource() == null && this.providedSouceElement == null)
			setSource((View)EditingContext.findObjectById(getSourceId().intValue()));
		// This lookup needs the id to be set when neither a view nor an element is given, since
		// intValue is called on it.
		if (getTarget() == null && this.providedDestElement == null)
			setTarget((View)EditingContext.findObjectById(getTargetId().intValue()));
		// Executable when each end has a view or a provided element. For example, a null target
		// view with providedDestElement set passes, while both being null fails.
		return (getTarget()!=null || this.providedDestElement != null) && (getSource()!=null || this.providedSouceElement != null);
	}
	
	protected EdgeCreationContext createViewDescriptor() {
		// The label is the pattern under the first key, formatted with the message for the second
		// key as its single argument.
		setLabel(ClassMetamodelHelper.MessageBundle.formatMessage(strings[0], new Object[]{ClassMetamodelHelper.MessageBundle.getMessage(strings[1])}));
		// The source or target view can still be null here when a provided element takes its
		// place; the descriptor receives both.
		return new EdgeViewDescriptor(getSource(), getTarget(), diagram, 
				viewDescriptor.getViewType(), this.bidirectionalAssociation, 
				providedSourceProp, providedDestProp, 
				providedSouceElement, providedDestElement);
	}
	
}
