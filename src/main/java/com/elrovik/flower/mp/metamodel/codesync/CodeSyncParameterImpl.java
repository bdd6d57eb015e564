/*
 * Binds a UML parameter implementation to the CODE_SYNC_PARAMETER class and keeps the inherited
 * static feature count.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.ParameterImpl;

public class CodeSyncParameterImpl extends ParameterImpl implements CodeSyncParameter {
	protected CodeSyncParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_PARAMETER;
	}
}
