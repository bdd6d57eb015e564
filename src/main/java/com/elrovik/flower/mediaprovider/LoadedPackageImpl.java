/*
 * Fills this package from an Ecore file stored as a class resource beside the concrete subclass.
 */
package com.elrovik.flower.mediaprovider;

import java.io.IOException;
import java.net.URL;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

/**
 * A package whose contents are loaded from the serialized model beside its class.
 */
public abstract class LoadedPackageImpl extends EPackageImpl {

	protected LoadedPackageImpl(EFactory factory) {
		super(factory);
	}

	protected LoadedPackageImpl(String nsURI, EFactory factory) {
		super(nsURI, factory);
	}

	protected void loadPackage(String fileName) {
		// The name resolves relative to the subclass's package; a missing file gives a null URL,
		// which fails on the next line.
		URL url = getClass().getResource(fileName);
		Resource resource = new EcoreResourceFactoryImpl().createResource(URI.createURI(url.toString()));
		try {
			resource.load(null);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		// The file's first root must be an EPackage; its contents are copied into this package,
		// which is then put in a resource under its namespace URI.
		initializeFromLoadedEPackage(this, (EPackage) resource.getContents().get(0));
		createResource(getNsURI());
	}
}
