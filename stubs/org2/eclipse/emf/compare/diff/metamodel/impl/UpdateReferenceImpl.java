// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel.impl;

import org2.eclipse.emf.compare.diff.metamodel.DiffPackage;
import org2.eclipse.emf.compare.diff.metamodel.UpdateReference;

public class UpdateReferenceImpl extends ReferenceChangeImpl implements UpdateReference {

	public UpdateReferenceImpl() {
		super(DiffPackage.UPDATE_REFERENCE);
	}
}
