package com.elrovik.flower.mp.metamodel.codesync;

import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncMetamodelPackageImpl extends EPackageImpl implements CodeSyncMetamodelPackage {

	private static boolean isInited = false;

	private CodeSyncMetamodelPackageImpl() {
		super(eNS_URI, CodeSyncFactory.instance);
	}

	public static CodeSyncMetamodelPackage init() {
		if (isInited) {
			return (CodeSyncMetamodelPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		UMLPackage.eINSTANCE.eClass();
		CodeSyncMetamodelPackageImpl thePackage = new CodeSyncMetamodelPackageImpl();
		isInited = true;
		thePackage.loadPackage();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private void loadPackage() {
		URL url = getClass().getResource("codesync.ecore");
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
