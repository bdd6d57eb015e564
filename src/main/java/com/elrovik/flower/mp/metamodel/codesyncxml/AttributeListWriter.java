/*
 * Maps each NamedValue onto an attribute of a DOM element: create writes the value under the
 * pair's name and returns the attribute node, sync hands the pair and node to an
 * AttributeSynchronizer, and remove detaches the node.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class AttributeListWriter extends ObjectMapping<NamedValue, Attr, Element> {

	protected Attr create(NamedValue namedValue, Element element) throws CodeSyncException {
		// Under the DOM rules, setAttribute overwrites any attribute already carrying this name,
		// so two pairs with equal names end up sharing one attribute.
		element.setAttribute(namedValue.getName(), namedValue.getValue());
		// setAttribute returns nothing, so the node is looked up by name afterwards.
		Attr yAttr = element.getAttributeNode(namedValue.getName());
		return yAttr;
	}

	protected SyncResult sync(NamedValue namedValue, Element element, Attr yAttr) throws CodeSyncException {
		return attributeAdapter.synchronize(namedValue, yAttr);
	}
	
	protected void remove(NamedValue namedValue, Element element, Attr yAttr) {
		element.removeAttributeNode(yAttr);
	}

	private AttributeSynchronizer attributeAdapter = new AttributeSynchronizer();
}
