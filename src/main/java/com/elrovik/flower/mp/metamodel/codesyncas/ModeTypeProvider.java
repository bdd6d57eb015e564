/*
 * Maps an integer mode to a UML type from the code-sync factory: 0 gives the declared element
 * factory, 1 and 3 the enum factory, 2 the comment factory, and any other value null. The mode is
 * also returned as the kind, while the EClass is the same for every mode.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncElementKind;

import org.eclipse.emf.ecore.EClass;

public class ModeTypeProvider implements SyncElementKind{
	private int mode;
	
	public ModeTypeProvider(int mode) {
		this.mode = mode;
	}
	
	public org.eclipse.uml2.uml.Type getUmlType() {
		switch (mode) {
		case 0:
			return CodeSyncFactory.INSTANCE.getDeclaredElementFactory();
		case 1:
		case 3:
			return CodeSyncFactory.INSTANCE.getEnumFactory();
		case 2:
			return CodeSyncFactory.INSTANCE.getCommentFactory();
		default:
			return null;
		}
	}
	
	public int getKind() {
		return mode;
	}
	
	public EClass getEClass() {
		return CodeSyncAsPackage.eINSTANCE.getCodeSyncAsElement();
	}	
}
