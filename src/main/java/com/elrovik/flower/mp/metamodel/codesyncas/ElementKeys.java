/*
 * Match keys are plain names, so two operations that share a name also share a key. Besides keys,
 * this class converts visibility in both directions, formats doc comments, and edits the MXML DOM
 * for the superclass tag and the root comment.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.VisibilityKind;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLElement;

import unnamed.HolderNode;
import unnamed.MutableNode;
import unnamed.VisibilityConstants;

/**
 * The keys under which AS declarations and model elements are matched, and the
 * conversions of their values.
 */
public class ElementKeys {

	public static String getPropertyKey(Property property) {
		return property.getName();
	}

	public static String getOperationKey(Operation operation) {
		return operation.getName();
	}

	public static String getOperationDeclarationKey(HolderNode method) {
		return method.getElementName();
	}

	public static String getAnnotationDeclarationKey(MutableNode annotation) {
		return annotation.getName();
	}

	/**
	 * Null, and any constant other than public, private or protected such as INTERNAL, maps to
	 * package visibility.
	 */
	public static VisibilityKind toVisibilityKind(VisibilityConstants visibility) {
		if (visibility == null)
			return VisibilityKind.PACKAGE_LITERAL;
		switch (visibility) {
		case PUBLIC:
			return VisibilityKind.PUBLIC_LITERAL;
		case PRIVATE:
			return VisibilityKind.PRIVATE_LITERAL;
		case PROTECTED:
			return VisibilityKind.PROTECTED_LITERAL;
		default:
			return VisibilityKind.PACKAGE_LITERAL;
		}
	}

	public static VisibilityConstants toVisibility(VisibilityKind kind, boolean special) {
		// With special set, only public survives and every other kind becomes INTERNAL. Without
		// it, package maps to INTERNAL, which toVisibilityKind turns back into package.
		if (special)
			return kind == VisibilityKind.PUBLIC_LITERAL ? VisibilityConstants.PUBLIC : VisibilityConstants.INTERNAL;
		switch (kind) {
		case PUBLIC_LITERAL:
			return VisibilityConstants.PUBLIC;
		case PRIVATE_LITERAL:
			return VisibilityConstants.PRIVATE;
		case PROTECTED_LITERAL:
			return VisibilityConstants.PROTECTED;
		default:
			return VisibilityConstants.INTERNAL;
		}
	}

	public static String toDocComment(String body) {
		if (body == null)
			return null;
		StringBuilder comment = new StringBuilder("/**");
		for (String line : body.split("\r?\n"))
			comment.append("\n * ").append(line);
		return comment.append("\n */").toString();
	}

	// The text of an MXML doc comment.
	public static String convert(String body) {
		// For body x the result is "- x ".
		return body == null ? null : "- " + body + " ";
	}

	// Makes the element one of the given superclass: its tag and namespace.
	public static void store(Element xml, String name, String qualifiedName) {
		int dot = qualifiedName.lastIndexOf('.');
		// For a.b.Base the namespace is a.b.* and the tag Base keeps any existing prefix, giving
		// s:Base for prefix s. A name with no dot uses namespace *.
		String namespace = dot < 0 ? "*" : qualifiedName.substring(0, dot) + ".*";
		String prefix = xml.getPrefix();
		xml.getOwnerDocument().renameNode(xml, namespace, prefix == null || prefix.length() == 0 ? name : prefix + ':' + name);
	}

	// Sets, replaces or removes the doc comment before the MXML root element.
	public static void store(XmlElementParts parts, String comment) {
		Element root = parts.getElement();
		Node previous = root.getPreviousSibling();
		// Only text nodes are skipped, so a comment is reused only when it is the nearest non-text
		// node before the root; otherwise a new one is inserted.
		while (previous != null && previous.getNodeType() == Node.TEXT_NODE)
			previous = previous.getPreviousSibling();
		if (previous != null && previous.getNodeType() == Node.COMMENT_NODE) {
			if (comment == null)
				previous.getParentNode().removeChild(previous);
			else
				previous.setNodeValue(comment);
		} else if (comment != null) {
			root.getParentNode().insertBefore(root.getOwnerDocument().createComment(comment), root);
		}
	}

	// The XML element an AS class keeps for its MXML root.
	public static CodeSyncXMLElement find(EObject element) {
		for (EObject child : element.eContents())
			if (child instanceof CodeSyncXMLElement)
				return (CodeSyncXMLElement) child;
		return null;
	}
}
