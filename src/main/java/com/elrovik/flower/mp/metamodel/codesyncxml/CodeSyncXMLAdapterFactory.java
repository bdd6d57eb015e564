/*
 * Produces EMF adapters for objects of the XML code sync package. createAdapter hands each target
 * to modelSwitch, which was built with this factory, and every createXXXAdapter method returns
 * null, so this factory creates no adapters for any of the model's classes.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The adapter factory of the XML code sync model: one <code>createXXXAdapter</code> per class, all answering null.
 */
public class CodeSyncXMLAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Built with this factory; every target passed to createAdapter goes through it.
	 */
	protected AdapterTypeSwitch modelSwitch = new AdapterTypeSwitch(this);

	@Override
	public boolean isFactoryForType(Object object) {
		// True for the XML package itself and for any EObject whose EClass belongs to that
		// package.
		return object == CodeSyncXMLPackage.eINSTANCE || object instanceof EObject && ((EObject) object).eClass().getEPackage() == CodeSyncXMLPackage.eINSTANCE;
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject; any other notifier fails here with a
		// ClassCastException.
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createCodeSyncXMLElementAdapter() {
		return null;
	}

	public Adapter createNamedValueAdapter() {
		return null;
	}

	public Adapter createEModelElementAdapter() {
		return null;
	}

	public Adapter createElementAdapter() {
		return null;
	}

	public Adapter createNamedElementAdapter() {
		return null;
	}

	public Adapter createNamespaceAdapter() {
		return null;
	}

	public Adapter createRedefinableElementAdapter() {
		return null;
	}

	public Adapter createParameterableElementAdapter() {
		return null;
	}

	public Adapter createPackageableElementAdapter() {
		return null;
	}

	public Adapter createTypeAdapter() {
		return null;
	}

	public Adapter createTemplateableElementAdapter() {
		return null;
	}

	public Adapter createClassifierAdapter() {
		return null;
	}

	public Adapter createDiagramModelAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}
}
