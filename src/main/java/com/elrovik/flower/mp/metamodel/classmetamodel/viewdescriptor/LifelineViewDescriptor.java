/*
 * Describes lifeline nodes in interaction diagrams. New lifelines are UML Lifelines held in an
 * Interaction's lifeline feature. computeBounds makes each new lifeline match the height of a
 * lifeline already on the diagram and pins its y to a fixed value.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.viewdescriptor.NamedElementViewAdapter;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class LifelineViewDescriptor extends BoundedElementViewDescriptor {

	/**
	 * This is passed as the y coordinate in computeBounds, not used as an index.
	 */
	private static final int DEFAULT_INDEX = 2;
	
	private static final String viewTypeName;
	
	static {
		viewTypeName = decode("");
	}
	
	// Decodes an obfuscated string literal.
	private static String decode(String encoded) {
		// Same scheme as the other descriptors: each character is XORed with a key that repeats
		// every five positions.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 55;
				break;
			case 3:
				key = 18;
				break;
			default:
				key = 76;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public LifelineViewDescriptor(int index, String ownerName) {
		super(viewTypeName,
				UMLPackage.eINSTANCE.getLifeline(),
				index,
				NamedElementViewAdapter.class);
		this.ownerName = ownerName;
	}
	
	@Override
	protected EStructuralFeature getContainingFeature() {
		return UMLPackage.eINSTANCE.getInteraction_Lifeline();
	}

	@Override
	public Element createModelElement() {
		return UMLFactory.eINSTANCE.createLifeline();
	}
	
	@Override
	protected Bounds computeBounds(int x, int y, int width, int height, Object parent) {
		// The parent must be a Diagram. The first child node with this view type sets the height;
		// if there is none, the requested height is kept. Example: an existing lifeline is 400
		// high and the request is (50, 80, 100, 200), which gives (50, 2, 100, 400).
		for (Iterator iter = ((Diagram) parent).getPersistentChildren().iterator(); iter.hasNext();) {
			Node element = (Node) iter.next();
			if (element.getViewType().equals(viewType)) {
				height = ((Bounds) element.getLayoutConstraint()).getHeight();
				break;
			}
		}
		// x and width pass through unchanged, y is replaced and the parent is passed as null.
		return super.computeBounds(x, DEFAULT_INDEX, width, height, null);
	}
	
}
