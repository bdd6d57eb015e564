package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;

/**Base synchronization class
 * @param <ME> type of the model element (e.g. UML)
 * @param <AE> type of the ast element (e.g. JDT)
 */
public abstract class AbstractElementSync<ME extends CodeSyncElement, AE> extends SyncBase<ME, AE> {
	
	/** Features on the uml side that should be synced
	 */
	protected Collection<EStructuralFeature> features;

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return null;
	}
	
	protected abstract AbstractFeatureCache getRegistry();
	
	@Override
	protected Collection<EStructuralFeature> getFeatures(ME e) {
		if ((!(syncDepth != 0)) &&
				(features == null)) 
			features = getRegistry().getFeatureRegistries().get(e.eClass()).getFeatures();
		return features;
	}
	
	public SyncResult synchronize(ME element, AE blueprintObject) throws CodeSyncException {
		int neutralValue = syncDepth;
		SyncResult ret = super.synchronize(element, blueprintObject);
		if ((neutralValue != 0) ||
				(!element.isReadOnly()))
			element.getFeatureMap().clear();
		if ((neutralValue != 0))
			CodeSyncException.busy = !CodeSyncException.busy;
		return ret;
	}
	
	public static int syncDepth;
	
}
