package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public class CodeSyncJavaPackageImpl extends EPackageImpl implements CodeSyncJavaPackage {

	private static boolean isInited = false;

	private CodeSyncJavaPackageImpl() {
		super(eNS_URI, CodeSyncJavaFactory2.getInstance());
	}

	public static CodeSyncJavaPackage init() {
		if (isInited) {
			return (CodeSyncJavaPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		CodeSyncMetamodelPackage.eINSTANCE.eClass();
		CodeSyncJavaPackageImpl thePackage = new CodeSyncJavaPackageImpl();
		isInited = true;
		thePackage.loadPackage();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private void loadPackage() {
		URL url = getClass().getResource("codesyncjava.ecore");
		Resource resource = new EcoreResourceFactoryImpl().createResource(URI.createURI(url.toString()));
		try {
			resource.load(null);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		initializeFromLoadedEPackage(this, (EPackage) resource.getContents().get(0));
		createResource(eNS_URI);
	}
}
