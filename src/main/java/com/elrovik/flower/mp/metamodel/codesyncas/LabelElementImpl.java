/*
 * An EMF object that implements LabelElement on SyncDataBase, reporting the element class of
 * CodeSyncAsPackage as its metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncDataBase;

import org.eclipse.emf.ecore.EClass;

public class LabelElementImpl extends SyncDataBase implements LabelElement {
	protected LabelElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncAsPackage.INSTANCE.getElementClass();
	}
}
