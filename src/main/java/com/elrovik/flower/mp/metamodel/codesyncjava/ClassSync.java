package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.ClassSyncBase;

import org.eclipse.emf.ecore.EClass;

public class ClassSync extends ClassSyncBase implements JavaSyncMarker {

	protected ClassSync() {
		
	}
	
	@Override
	protected EClass eStaticClass() {
		return JavaEClasses.CLASS_SYNC;
	}
	
}
