package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import java.util.Map;

import org2.eclipse.emf.compare.diff.merge.IMerger;
import org2.eclipse.emf.compare.diff.merge.IMergerProvider;
import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.impl.ModelElementChangeRightTargetImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.ReferenceChangeRightTargetImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.UpdateReferenceImpl;
import org2.eclipse.emf.compare.util.EMFCompareMap;

/**
 * Implementation of the {@link IMergerProvider} interface, which associates the supported types of
 * {@link DiffElement} with their corresponding {@link IMerger} class.
 */
public class MyDefaultMergerProvider implements IMergerProvider {
	/** The merger classes associated to the diff element classes they handle; created lazily. */
	private Map<Class<? extends DiffElement>, Class<? extends IMerger>> mergerTypes;

	public Map<Class<? extends DiffElement>, Class<? extends IMerger>> getMergers() {
		if (mergerTypes == null) {
			mergerTypes = new EMFCompareMap<Class<? extends DiffElement>, Class<? extends IMerger>>();

			mergerTypes.put(ModelElementChangeRightTargetImpl.class, MyModelElementChangeRightTargetMerger.class);
			mergerTypes.put(UpdateReferenceImpl.class, MyUpdateReferenceMerger.class);
			mergerTypes.put(ReferenceChangeRightTargetImpl.class, MyReferenceChangeRightTargetMerger.class);
		}

		return mergerTypes;
	}

}
