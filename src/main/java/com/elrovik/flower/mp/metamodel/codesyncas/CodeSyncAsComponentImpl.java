/*
 * Implements the AS generalization; its EClass is the comment class, which getGeneralizationClass
 * also returns.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralizationImpl;

import org.eclipse.emf.ecore.EClass;

public class CodeSyncAsComponentImpl extends CodeSyncGeneralizationImpl implements CodeSyncAsComponent {
	protected CodeSyncAsComponentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getCommentClass();
	}
}
