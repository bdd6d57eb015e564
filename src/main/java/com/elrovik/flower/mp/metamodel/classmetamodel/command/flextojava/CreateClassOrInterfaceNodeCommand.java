/*
 * Creates a diagram node for a UML class or, when the interface flag is set, a UML interface. That
 * one flag decides the new model type from UMLFactory, the view type, the creation label, and the
 * child views. configureNode adds three child nodes to the new node, each created against the
 * node's referenced element. The first child's view type is the same in both cases, while the
 * second and third differ between class and interface.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.notation.Node;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;

public class CreateClassOrInterfaceNodeCommand extends CreateTypeNodeCommand {
	/**
	 * Defaults to false, so a class is created unless setIsInterface(true) is called before the
	 * command runs.
	 */
	private boolean isInterface;
	
	private static final String[] strings;
	
	// decodes the obfuscated string constants
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 38;
					break;
				case 2:
					key = 52;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 63;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			strings[n] = new String(chars).intern();
		}
	}
	
	public boolean getIsInterface() {
		return isInterface;
	}
	
	public void setIsInterface(boolean isInterface) {
		this.isInterface = isInterface;
	}

	@Override
	protected void configureNode(Node node) {
		Element containingPackage = node.getRefElement();
		Node attributeCompartment = createNode(strings[5], containingPackage);
		Node operationCompartment;
		if (getIsInterface())
			operationCompartment = createNode(strings[7], containingPackage);
		else
			operationCompartment = createNode(strings[6], containingPackage);
		Node labelCompartment;
		if (getIsInterface())
			labelCompartment = createNode(strings[4], containingPackage);
		else
			labelCompartment = createNode(strings[8], containingPackage);
		// Adding in this order fixes the child order in the persistent children list: attributes
		// first, then operations, then the label compartment.
		node.getPersistentChildren().add(attributeCompartment);
		node.getPersistentChildren().add(operationCompartment);
		node.getPersistentChildren().add(labelCompartment);
	}
	
	@Override
	protected String getCreationLabel() {
		// The interface key is at index 2 and the class key at index 3.
		if (getIsInterface())
			return ClassMetamodelHelper.MessageBundle.getMessage(strings[2]);
		return ClassMetamodelHelper.MessageBundle.getMessage(strings[3]);
	}
	@Override
	protected Type createProvidedType() {
		if (getIsInterface())
			return UMLFactory.eINSTANCE.createInterface();
		return UMLFactory.eINSTANCE.createClass();
	}
	
	@Override
	protected String getViewType() {
		if (getIsInterface())
			return strings[1];
		return strings[0];
	}
}
