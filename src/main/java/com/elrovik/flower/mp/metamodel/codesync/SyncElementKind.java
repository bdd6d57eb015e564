package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Type;

/**
 * Provides methods to obtain correspondent EClass and UML Type for the specific element types. 
 *
 */
public interface SyncElementKind {
	
	public static final int TYPE_CLASS = 0;
	public static final int TYPE_ATTRIBUTE = 1;
	public static final int TYPE_ASSOCIATION = 2;
	public static final int TYPE_OPERATION = 3;
	
	int getKind();
		
	EClass getEClass();
	
	Type getUmlType();
}
