package com.elrovik.flower.mediaprovider;

import org.eclipse.uml2.uml.Element;

/**
 * An element related to another one, with the relation that joins them; a membership entry
 * is an element owned by the other one.
 */
public class RelationEntry {

	private Element relation;
	private Element element;
	private boolean membership;

	public RelationEntry(Element relation, Element element, boolean membership) {
		this.relation = relation;
		this.element = element;
		this.membership = membership;
	}

	public Element getRelation() {
		return relation;
	}

	public Element getElement() {
		return element;
	}

	public boolean isMembership() {
		return membership;
	}
}
