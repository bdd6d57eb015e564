package com.elrovik.flower.mp.metamodel.codesyncas;

import org.w3c.dom.Element;

/**
 * The root element of an MXML file and its header (the element whose
 * prefix and namespace ClassCodeSync rewrites).
 */
public class XmlElementParts {

	private Element headerElement;
	private Element element;

	public XmlElementParts(Element headerElement, Element element) {
		this.headerElement = headerElement;
		this.element = element;
	}

	public Element getHeaderElement() {
		return headerElement;
	}

	public Element getElement() {
		return element;
	}
}
