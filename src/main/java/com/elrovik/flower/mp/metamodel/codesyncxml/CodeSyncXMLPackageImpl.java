/*
 * Builds the code sync XML EPackage once, from "codesyncxml.ecore", and registers it under
 * eNS_URI. Later init calls return the package from the EMF global registry instead of building a
 * second one.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mediaprovider.LoadedPackageImpl;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import org.eclipse.emf.ecore.EPackage;

public class CodeSyncXMLPackageImpl extends LoadedPackageImpl implements CodeSyncXMLPackage {

	private static boolean isInited = false;

	private CodeSyncXMLPackageImpl() {
		super(eNS_URI, CodeSyncXMLFactory.eINSTANCE);
	}

	public static CodeSyncXMLPackage init() {
		if (isInited) {
			return (CodeSyncXMLPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		// Reading eINSTANCE of the code sync metamodel package forces that package to initialize
		// before this one loads.
		CodeSyncMetamodelPackage.eINSTANCE.eClass();
		CodeSyncXMLPackageImpl thePackage = new CodeSyncXMLPackageImpl();
		// The flag is raised before loading, so a nested init call during loadPackage does not
		// construct another instance.
		isInited = true;
		thePackage.loadPackage("codesyncxml.ecore");
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}
}
