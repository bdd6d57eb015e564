/*
 * Produces EMF adapters for objects of the Java code sync package. createAdapter hands each target
 * to modelSwitch, which was built with this factory, and only createMarkerEAdapter yields a real
 * adapter; every other createXXXAdapter method returns null. That single adapter is a
 * NamedItemProvider made lazily on the first request and then reused for every target, so all
 * those targets share one provider instance.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesyncjava.provider.NamedItemProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The adapter factory of the Java code sync model: one <code>createXXXAdapter</code> per class, all but the marker's answering null.
 */
public class JavaAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Built with this factory; createAdapter forwards every target to it.
	 */
	protected AdapterDispatcher modelSwitch = new AdapterDispatcher(this);

	/**
	 * Null until createMarkerEAdapter first runs, then the one provider returned for all targets.
	 */
	protected NamedItemProvider namedItemProvider;

	@Override
	public boolean isFactoryForType(Object object) {
		// True for the package object itself and for any EObject whose EClass belongs to this
		// package; a Notifier that is not an EObject is rejected.
		return object == CodeSyncJavaPackage.eINSTANCE || object instanceof EObject && ((EObject) object).eClass().getEPackage() == CodeSyncJavaPackage.eINSTANCE;
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes an EObject target; other notifiers fail here with a ClassCastException.
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createMarkerEAdapter() {
		// Created once on first use; later calls return the same provider, which is also
		// registered with this factory through its constructor argument.
		if (namedItemProvider == null)
			namedItemProvider = new NamedItemProvider(this);
		return namedItemProvider;
	}

	public Adapter createMarkerBAdapter() {
		return null;
	}

	public Adapter createMarkerCAdapter() {
		return null;
	}

	public Adapter createJavaSyncAdapter() {
		return null;
	}

	public Adapter createJavaCodeSyncElementAdapter() {
		return null;
	}

	public Adapter createSubtypeMarkerAdapter() {
		return null;
	}

	public Adapter createClassSync2Adapter() {
		return null;
	}

	public Adapter createJavaCodeSyncItemAdapter() {
		return null;
	}

	public Adapter createTypeMarkerAdapter() {
		return null;
	}

	public Adapter createMarkerDAdapter() {
		return null;
	}

	public Adapter createMarkerAAdapter() {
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

	public Adapter createParameterableElementAdapter() {
		return null;
	}

	public Adapter createPackageableElementAdapter() {
		return null;
	}

	public Adapter createTemplateableElementAdapter() {
		return null;
	}

	public Adapter createPackageAdapter() {
		return null;
	}

	public Adapter createCodeSyncPackage3Adapter() {
		return null;
	}

	public Adapter createCodeSyncElementAdapter() {
		return null;
	}

	public Adapter createCodeSyncPackageAdapter() {
		return null;
	}

	public Adapter createCodeSyncNodeTypeAdapter() {
		return null;
	}

	public Adapter createRedefinableElementAdapter() {
		return null;
	}

	public Adapter createTypeAdapter() {
		return null;
	}

	public Adapter createClassifierAdapter() {
		return null;
	}

	public Adapter createStructuredClassifierAdapter() {
		return null;
	}

	public Adapter createEncapsulatedClassifierAdapter() {
		return null;
	}

	public Adapter createBehavioredClassifierAdapter() {
		return null;
	}

	public Adapter createClassAdapter() {
		return null;
	}

	public Adapter createSyncEncapsulatedClassifierAdapter() {
		return null;
	}

	public Adapter createSynchronizedClassAdapter() {
		return null;
	}

	public Adapter createInterfaceAdapter() {
		return null;
	}

	public Adapter createCodeSyncInterfaceAdapter() {
		return null;
	}

	public Adapter createDataTypeAdapter() {
		return null;
	}

	public Adapter createCodeSyncDataTypeAdapter() {
		return null;
	}

	public Adapter createFeatureAdapter() {
		return null;
	}

	public Adapter createBehavioralFeatureAdapter() {
		return null;
	}

	public Adapter createOperationAdapter() {
		return null;
	}

	public Adapter createCodeSyncItemAdapter() {
		return null;
	}

	public Adapter createSyncStructuralFeatureAdapter() {
		return null;
	}

	public Adapter createCodeSyncOperationAdapter() {
		return null;
	}

	public Adapter createTypedElementAdapter() {
		return null;
	}

	public Adapter createMultiplicityElementAdapter() {
		return null;
	}

	public Adapter createStructuralFeatureAdapter() {
		return null;
	}

	public Adapter createConnectableElementAdapter() {
		return null;
	}

	public Adapter createDeploymentTargetAdapter() {
		return null;
	}

	public Adapter createPropertyAdapter() {
		return null;
	}

	public Adapter createAssociationSynchronizerAdapter() {
		return null;
	}

	public Adapter createRelationshipAdapter() {
		return null;
	}

	public Adapter createDirectedRelationshipAdapter() {
		return null;
	}

	public Adapter createGeneralizationAdapter() {
		return null;
	}

	public Adapter createCodeSyncGeneralizationAdapter() {
		return null;
	}

	public Adapter createDependencyAdapter() {
		return null;
	}

	public Adapter createAbstractionAdapter() {
		return null;
	}

	public Adapter createRealizationAdapter() {
		return null;
	}

	public Adapter createInterfaceRealizationAdapter() {
		return null;
	}

	public Adapter createCodeSyncPackage2Adapter() {
		return null;
	}

	public Adapter createEAnnotationAdapter() {
		return null;
	}

	public Adapter createCodeSyncAnnotationAdapter() {
		return null;
	}

	/**
	 * Null, like every method here except createMarkerEAdapter, so such objects get no adapter
	 * from this factory.
	 */
	public Adapter createDefaultAdapter() {
		return null;
	}
}
