// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel.impl;

import org2.eclipse.emf.compare.diff.metamodel.DiffPackage;
import org2.eclipse.emf.compare.diff.metamodel.ReferenceChangeRightTarget;

public class ReferenceChangeRightTargetImpl extends ReferenceChangeImpl implements ReferenceChangeRightTarget {

	public ReferenceChangeRightTargetImpl() {
		super(DiffPackage.REFERENCE_CHANGE_RIGHT_TARGET);
	}
}
