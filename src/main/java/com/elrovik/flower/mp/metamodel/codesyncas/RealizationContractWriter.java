/*
 * Writes the contract of an InterfaceRealization into the ModuleScope of the unit's first element.
 * The interface is keyed by the name it has in the code, and the contract is the only feature.
 * context and featureHelper must both be set first. The type helper reached through featureHelper
 * records each contract.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.ModuleScope;

/**
 * Writes the contract of an interface realization into the implemented interfaces of the
 * AS class.
 */
public class RealizationContractWriter extends SyncBase<InterfaceRealization, String> {

	/**
	 * The unit whose first element's range must be a ModuleScope.
	 */
	protected ValueHolder<?> context;

	protected RealizationSync featureHelper;

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Collections.singletonList(UMLPackage.eINSTANCE.getInterfaceRealization_Contract());
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, String name, Object value) throws CodeSyncException {
		Interface contract = (Interface) value;
		featureHelper.classifierHolder.typeHelper.addType(contract);
		ModuleScope type = (ModuleScope) context.getFirstElement().getRange();
		// Only a renamed contract changes the imports. For example, code name IOld with contract
		// INew removes IOld and adds INew. Equal names leave the imports unchanged.
		if (!contract.getName().equals(name)) {
			type.removeImport(name);
			type.addImport(contract.getName());
		}
	}

	@Override
	protected SyncResult createSyncResult(InterfaceRealization realization, String name) {
		// Starts every realization with an empty result.
		return new SyncResult();
	}
}
