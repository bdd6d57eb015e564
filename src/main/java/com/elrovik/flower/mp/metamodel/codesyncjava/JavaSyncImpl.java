/*
 * Implements JavaSync on ClassSyncBase; its only own behavior is reporting JavaEClasses.CLASS_SYNC
 * as its EClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.ClassSyncBase;

import org.eclipse.emf.ecore.EClass;

public class JavaSyncImpl extends ClassSyncBase implements JavaSync {

	protected JavaSyncImpl() {
		
	}
	
	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.CLASS_SYNC;
	}
	
}
