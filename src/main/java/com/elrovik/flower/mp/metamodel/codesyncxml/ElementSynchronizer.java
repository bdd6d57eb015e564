/*
 * Writes CodeSyncXMLElement model features onto DOM elements and delegates the element's
 * attributes to an AttributeListWriter. Setting the parent feature moves the DOM node under the
 * element that the static elementMap records for the new parent. That map must already hold the
 * parent's DOM element before the move is requested. Text is set through XmlNodeHelper.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractElementSync;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class ElementSynchronizer extends AbstractElementSync<CodeSyncXMLElement, Element> {
	public static int guard;

	@Override
	protected AbstractFeatureCache getRegistry() {
		return XmlMetaModel.INSTANCE;
	}

	@Override
	protected SyncResult createSyncResult(CodeSyncXMLElement xmlElement, Element parentElement)
			throws CodeSyncException {
		// The attribute list is synchronized against this DOM element, and the writer's result
		// becomes the sync result.
		return elementFactory.synchronize(xmlElement.getAttributes(), parentElement);
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, Element element,
			Object value) throws CodeSyncException {
		// feature 4 holds the text, feature 51 the parent element
		switch (feature.getFeatureID()) {
		case 4:
			XmlNodeHelper.setElementText(element, (String) value);
			return;
		case 51:
			CodeSyncXMLElement parentElement = (CodeSyncXMLElement) value;
			// A null parent leaves the node where it is.
			if (parentElement == null)
				return;
			
			Element parentElementDom = elementMap.get(parentElement);
			// The parent model element has no recorded DOM element, so the node cannot be placed.
			if (parentElementDom == null) 
				throw new CodeSyncException(errorMessages[2] + element + errorMessages[4] + parentElement + errorMessages[0]);
			
			Node oldParentNode = element.getParentNode();
			// If the node already sits under the target parent, it is neither moved nor
			// re-indented.
			if (oldParentNode != parentElementDom) {
				if (oldParentNode != null) {
					// remove the text before the element
					Node previousSibling = element.getPreviousSibling();
					// Only a Text sibling is removed; any other preceding node stays in place.
					if (previousSibling instanceof Text) 
						oldParentNode.removeChild(previousSibling);
					
					// remove the element from its old parent
					oldParentNode.removeChild(element);
				}
				
				// This covers both a detached node and a newly created node with no parent.
				XmlNodeHelper.insertChildWithIndent(parentElementDom, element);
			}
			break;
		default:
			throw new CodeSyncException(errorMessages[3] + element + errorMessages[1] + feature);
		}
	}

	/**
	 * The map is static, so every synchronizer instance shares it; entries must exist before
	 * feature 51 is applied.
	 */
	public static Map<CodeSyncXMLElement, Element> elementMap = new HashMap<>();
	private AttributeListWriter elementFactory = new AttributeListWriter();
	
	private static final String[] errorMessages = {
		"",
		"",
		"",
		"",
		""
	};
}
