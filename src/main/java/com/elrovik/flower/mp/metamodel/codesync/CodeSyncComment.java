/*
 * A UML comment implementation that reports the CODE_SYNC_COMMENT class from CodeSyncFeatures as
 * its static EClass.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.CommentImpl;

public class CodeSyncComment extends CommentImpl implements Settings {
	protected CodeSyncComment() {
		super();
	}
	
	/**
	 * Returning this EClass makes EMF reflection treat instances as the code-sync comment type.
	 */
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_COMMENT;
	}

}
