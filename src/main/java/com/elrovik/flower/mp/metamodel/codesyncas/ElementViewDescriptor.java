/*
 * Builds the diagram notation for a DeclaredElement. createView makes a root Node with three
 * persistent child nodes, all pointing at the same element and sized from the parent context. If
 * no element is given, or the static bypassChecks is non-zero, an element is first created in the
 * parent diagram. If that creation returns null, no view is built. createNestedViewTypes registers
 * the three child view types in the same order that createView adds the children.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.NodeViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

public class ElementViewDescriptor extends NodeViewDescriptor {
	
	/**
	 * Static, so one value is shared by every instance; any non-zero value makes createView create
	 * a new element even when the caller passed one.
	 */
	public static int bypassChecks;

	/**
	 * Index 0 is handed to the superclass constructor; indices 1, 3 and 2 are the view types of
	 * the element, label and type-label children.
	 */
	private static final String[] viewTypes = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	public ElementViewDescriptor(int minInstances, String metamodelId, String inverseRoleId, String viewTypePrefix) {
		super(viewTypes[0], CodeSyncAsPackage.INSTANCE.getDeclaredElement(), minInstances, metamodelId, inverseRoleId, viewTypePrefix);
	}	
	
	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		// Same position-modulo-5 XOR scheme as elsewhere, with this class's own key values.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 38;
				break;
			case 1:
				key = 68;
				break;
			case 2:
				key = 37;
				break;
			case 3:
				key = 39;
				break;
			default:
				key = 81;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Create the element tree corresponding this view representation
	 */
	@Override
	public Element createModelElement() {
		return CodeSyncFactory.INSTANCE.getDeclaredElementFactory();
	}

	@Override
	public View createView(Object parentView, Element element, CompoundCommand containingCommand) {
		BoundedViewContext parentNotationWrapper = (BoundedViewContext) parentView;
		Diagram parentDiagram = null;
		// When either condition holds, the parent view is cast to Diagram and the element is
		// created inside it through containingCommand.
		if (bypassChecks != 0 || element == null) {
			// element not given directly -> deduce it
			parentDiagram = (Diagram) parentNotationWrapper.getView();
			element = createElementInDiagram(parentDiagram, containingCommand); 
			// A failed creation ends the method with null before any notation node is built.
			if (element == null) {
				return null;
			}
		}

		Node elementView = NotationFactory.eINSTANCE.createNode();
		elementView.setViewType(viewTypes[1]);
		elementView.setRefElement(element);

		Node elementLabelView = NotationFactory.eINSTANCE.createNode();
		elementLabelView.setViewType(viewTypes[3]);
		elementLabelView.setRefElement(element);
		
		Node elementTypeLabelView = NotationFactory.eINSTANCE.createNode();
		elementTypeLabelView.setViewType(viewTypes[2]);
		elementTypeLabelView.setRefElement(element);

		
		Bounds layoutConstraint;
		// Position and size are copied unchanged from the parent context; the last argument is
		// null.
		layoutConstraint = createBounds(
				parentNotationWrapper.getPositionX(), 
				parentNotationWrapper.getPositionY(), 
				parentNotationWrapper.getSizeWidth(), 
				parentNotationWrapper.getSizeHeight(), 
				null);

		
		Node result = NotationFactory.eINSTANCE.createNode();
		// The root uses the descriptor's inherited viewType field, not an entry of the local
		// table.
		result.setViewType(viewType);
		result.setRefElement(element);
		
		// Child order is element view, label (index 3), then type label (index 2), matching
		// createNestedViewTypes.
		result.getPersistentChildren().add(elementView);
		result.getPersistentChildren().add(elementLabelView);
		result.getPersistentChildren().add(elementTypeLabelView);
		
		result.setLayoutConstraint(layoutConstraint);

		return result;
	}

	@Override
	public void createNestedViewTypes() {
		getNestedViewTypes().add(viewTypes[1]);
		getNestedViewTypes().add(viewTypes[3]);
		getNestedViewTypes().add(viewTypes[2]);
	}
}
