package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Writes the features of a model element into its code counterpart.
 * @param <ME> type of the model element
 * @param <AE> type of the code element
 */
public abstract class SyncBase<ME extends EObject, AE> {

	protected abstract Collection<EStructuralFeature> getFeatures();
	
	protected Collection<EStructuralFeature> getFeatures(ME element) {
		return getFeatures();
	}
	
	protected abstract void setFeatureValue(EStructuralFeature feature, AE codeElement, Object value) throws CodeSyncException;
	
	protected abstract SyncResult createSyncResult(ME element, AE codeElement) throws CodeSyncException;
	
	protected Object getFeatureValue(EStructuralFeature feature, ME element) {
		return element.eGet(feature);
	}
	
	/**
	 * A code sync element records the features changed in the model since the last run;
	 * only those are written. Any other element writes all its features.
	 */
	protected boolean isPending(EStructuralFeature feature, ME element) {
		if (!element.eClass().getEAllStructuralFeatures().contains(feature))
			return false;
		if (element instanceof CodeSyncElement)
			return ((CodeSyncElement) element).getFeatureMap().containsKey(feature.getName());
		return true;
	}
	
	public SyncResult synchronize(ME element, AE codeElement) throws CodeSyncException {
		SyncResult result = new SyncResult();
		Collection<EStructuralFeature> features = getFeatures(element);
		if (features != null) {
			for (EStructuralFeature feature : features) {
				if (isPending(feature, element)) {
					setFeatureValue(feature, codeElement, getFeatureValue(feature, element));
					result.addChange(feature);
				}
			}
		}
		return result.merge(createSyncResult(element, codeElement));
	}
}
