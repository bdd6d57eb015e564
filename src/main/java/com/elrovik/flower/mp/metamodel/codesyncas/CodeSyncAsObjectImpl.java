/*
 * An element subclass that adds no state and reports ClassPackage.propertyClass as its EMF static
 * class.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElementImpl;

import org.eclipse.emf.ecore.EClass;

public class CodeSyncAsObjectImpl extends CodeSyncElementImpl implements MetamodelSyncMarker {
	protected CodeSyncAsObjectImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ClassPackage.propertyClass;
	}

}
