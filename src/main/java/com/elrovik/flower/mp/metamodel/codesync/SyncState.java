package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reads single values of a code element into the features of its model element. A feature
 * changed in the model and not yet written into the code keeps the model's value.
 * @param <ME> type of the model element
 * @param <AE> type of the code element
 */
public abstract class SyncState<ME extends EObject, AE> {

	protected SyncContext context;
	
	public SyncState(SyncContext context) {
		this.context = context;
	}
	
	protected abstract Collection<EStructuralFeature> getFeatures();
	
	protected abstract Object getTypeValue(EStructuralFeature feature, AE codeElement) throws CodeSyncException;
	
	protected Object getFeatureValue(EStructuralFeature feature, ME element) {
		return element.eGet(feature);
	}
	
	protected void setFeatureValue(EStructuralFeature feature, ME element, Object value) {
		element.eSet(feature, value);
	}
	
	protected SyncResult createAnnotations(ME element, AE codeElement) throws CodeSyncException {
		return new SyncResult();
	}
	
	public SyncResult synchronize(ME element, AE codeElement) throws CodeSyncException {
		SyncResult result = new SyncResult();
		for (EStructuralFeature feature : getFeatures()) {
			if (element instanceof CodeSyncElement && ((CodeSyncElement) element).getFeatureMap().containsKey(feature.getName()))
				continue;
			Object value = getTypeValue(feature, codeElement);
			Object old = getFeatureValue(feature, element);
			if (value == null ? old != null : !value.equals(old)) {
				setFeatureValue(feature, element, value);
				result.addChange(feature);
			}
		}
		return result.merge(createAnnotations(element, codeElement));
	}
}
