/*
 * Builds the diagram view for a class element. It registers a view type from its string table, the
 * class element type's ID and the given order. createView returns an outer node with this
 * descriptor's view type and bounds from the owner context. That node holds one inner node of the
 * nested view type, and both nodes refer to the same semantic element.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

public class NodeViewDescriptor extends AbstractViewDescriptor {

	private static final String[] STRINGS;

	static {
		STRINGS = new String[] {
				decode(""), decode("")
		};
	}

	// the string table is stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 11;
					break;
				case 2:
					key = 60;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 22;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public NodeViewDescriptor(int order) {
		super(STRINGS[0], ElementTypes.CLASS_TYPE.getId(), order);
	}

	@Override
	public void createNestedViewTypes() {
		// Same nested type that createView gives the inner node.
		getNestedViewTypes().add(STRINGS[1]);
	}

	@Override
	public View createView(Object owner, Element semanticObject, CompoundCommand cc) {
		// The owner must be a BoundedViewContext, or the cast throws a ClassCastException.
		BoundedViewContext bvc = (BoundedViewContext) owner;
		
        Node classNode = NotationFactory.eINSTANCE.createNode();
        classNode.setViewType(STRINGS[1]);
        classNode.setRefElement(semanticObject);
        
        Bounds bounds = createBounds(bvc.getPositionX(), bvc.getPositionY(), 
                bvc.getSizeWidth(), bvc.getSizeHeight(), null);
        
        Node parent = NotationFactory.eINSTANCE.createNode();
        parent.setViewType(viewType);
        parent.setRefElement(semanticObject);
        // The bounds go only on the outer node; the inner node is added as its persistent child
        // with no layout constraint.
        parent.getPersistentChildren().add(classNode);
        
        parent.setLayoutConstraint(bounds);
        
        return parent;
	}
}
