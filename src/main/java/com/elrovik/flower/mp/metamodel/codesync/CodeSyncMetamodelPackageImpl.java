/*
 * Builds the code sync package once, loads it from codesync.ecore, freezes it and registers it;
 * later init calls return the registered instance.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EPackage;

import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mediaprovider.LoadedPackageImpl;

public class CodeSyncMetamodelPackageImpl extends LoadedPackageImpl implements CodeSyncMetamodelPackage {

	private static boolean isInited = false;

	private CodeSyncMetamodelPackageImpl() {
		super(eNS_URI, CodeSyncFactory.instance);
	}

	public static CodeSyncMetamodelPackage init() {
		if (isInited) {
			return (CodeSyncMetamodelPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		// Makes sure the UML package exists before this one is loaded.
		UMLPackage.eINSTANCE.eClass();
		CodeSyncMetamodelPackageImpl thePackage = new CodeSyncMetamodelPackageImpl();
		// This is set before loading, so an init call made during loadPackage takes the registry
		// branch.
		isInited = true;
		thePackage.loadPackage("codesync.ecore");
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}
}
