package com.elrovik.flower.mp.metamodel.codesyncas;

import org.w3c.dom.Document;

import unnamed.SourceNode;

/**
 * The parsed unit of an AS source for CompilationUnitSyncer/ElementSync
 * (their T): an AS unit, or the parts of an MXML file with the AS unit of its script.
 */
public class ValueHolder<T> {

	private T value;
	private SourceNode element;
	private Document document;

	public ValueHolder(T value, SourceNode element, Document document) {
		this.value = value;
		this.element = element;
		this.document = document;
	}

	public SourceNode getElement() {
		return element;
	}

	public SourceNode getFirstElement() {
		return element;
	}

	public boolean holdsXmlParts() {
		return value instanceof XmlElementParts;
	}

	public XmlElementParts getXmlParts() {
		return holdsXmlParts() ? (XmlElementParts) value : null;
	}

	public Document getDocument() {
		return document;
	}
}
