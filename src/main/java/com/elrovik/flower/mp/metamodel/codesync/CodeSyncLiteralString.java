/*
 * A UML LiteralString implementation, also typed as a CodeSyncValue, whose static EClass is
 * CODE_SYNC_LITERAL_STRING.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.LiteralStringImpl;

public class CodeSyncLiteralString extends LiteralStringImpl implements CodeSyncValue {
	protected CodeSyncLiteralString() {
		super();
	}
	
	/**
	 * This EClass from CodeSyncFeatures replaces the plain UML literal-string class.
	 */
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_LITERAL_STRING;
	}
}
