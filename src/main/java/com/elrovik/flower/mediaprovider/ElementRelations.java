/*
 * Wraps one element as a navigator node; two nodes are equal only when they hold the very same
 * element instance, so a rebuilt node matches the old one.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.uml2.uml.Element;

/**
 * The navigator node under an element that holds its relations.
 */
public class ElementRelations {

	private final Element element;

	public ElementRelations(Element element) {
		this.element = element;
	}

	public Element getElement() {
		return element;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ElementRelations && ((ElementRelations) obj).element == element;
	}

	@Override
	public int hashCode() {
		return element.hashCode();
	}
}
