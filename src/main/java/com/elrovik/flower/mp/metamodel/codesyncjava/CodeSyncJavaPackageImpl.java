/*
 * Creates, loads and registers the Java code sync package once.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.LoadedPackageImpl;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import org.eclipse.emf.ecore.EPackage;

public class CodeSyncJavaPackageImpl extends LoadedPackageImpl implements CodeSyncJavaPackage {

	private static boolean isInited = false;

	private CodeSyncJavaPackageImpl() {
		super(eNS_URI, CodeSyncJavaFactoryImpl.getInstance());
	}

	/**
	 * isInited is set before the ecore file is loaded, so a nested init during loading reads the
	 * registry instead of building a second package. The code sync metamodel package is
	 * initialized first because the Java classes build on its classes. After loading, the package
	 * is frozen and registered under eNS_URI.
	 */
	public static CodeSyncJavaPackage init() {
		if (isInited) {
			return (CodeSyncJavaPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		CodeSyncMetamodelPackage.eINSTANCE.eClass();
		CodeSyncJavaPackageImpl thePackage = new CodeSyncJavaPackageImpl();
		isInited = true;
		thePackage.loadPackage("codesyncjava.ecore");
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}
}
