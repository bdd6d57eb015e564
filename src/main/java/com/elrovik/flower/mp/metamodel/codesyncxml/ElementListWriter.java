/*
 * Maps CodeSyncXMLElement objects onto child elements of a DOM parent; sync passes each pair to an
 * ElementSynchronizer, and onSynced records it in the static ElementSynchronizer.elementMap. The
 * static ElementSynchronizer.guard decides how far the DOM changes: at zero, new nodes are
 * inserted and removals happen, otherwise both are skipped.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class ElementListWriter extends ObjectMapping<CodeSyncXMLElement, Element, Element> {
	
	protected Element create(CodeSyncXMLElement xmlElement, Element yParent) throws CodeSyncException {
		int guard = ElementSynchronizer.guard;
		Element yNode = yParent.getOwnerDocument().createElement(xmlElement.getName());
		// With a nonzero guard the node stays detached and SyncState.counter is raised instead.
		if (guard == 0) {
			if (xmlElement.getChildren().isEmpty()) {
				// Only an element created with no children gets this flag.
				XmlNodeHelper.setElementBoolean(yNode, true);
			}
			XmlNodeHelper.insertChildWithIndent(yParent, yNode);
		}
		if (guard != 0) SyncState.counter++;
		return yNode;
	}

	protected SyncResult sync(CodeSyncXMLElement xmlElement, Element yParent, Element yNode) throws CodeSyncException {
		return childSynchronizer.synchronize(xmlElement, yNode);
	}

	@Override
	protected void onSynced(CodeSyncXMLElement xmlElement, Element yNode, Element anchor, Element yParent) {
		super.onSynced(xmlElement, yNode, anchor, yParent);
		// Keyed by model object, so a later sync of the same object replaces the stored node.
		ElementSynchronizer.elementMap.put(xmlElement, yNode);
	}
	
	protected void remove(CodeSyncXMLElement xmlElement, Element yParent, Element yChild) {
		Node previous = yChild.getPreviousSibling();
		if (ElementSynchronizer.guard != 0) {
			return;
		}
		// drops the whitespace text that precedes the element
		if (previous instanceof Text) yChild.getParentNode().removeChild(previous);
		yChild.getParentNode().removeChild(yChild);
	}

	private ElementSynchronizer childSynchronizer = new ElementSynchronizer();
	
}
