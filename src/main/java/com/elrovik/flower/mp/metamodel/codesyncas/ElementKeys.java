package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.VisibilityKind;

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
}
