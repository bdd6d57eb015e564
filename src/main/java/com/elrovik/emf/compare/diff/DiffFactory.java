/*
 * Maps each concrete diff EClass, compared by identity, to the Java class that builds it; the diff
 * package installs this factory, so reflective creation through the package yields these classes
 * and any other class goes to the inherited creation.
 */
package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class DiffFactory extends EFactoryImpl {

	@Override
	public EObject create(EClass eClass) {
		if (eClass == DiffPackage.DIFF_GROUP) {
			return new DiffGroup();
		}
		if (eClass == DiffPackage.DIFF_NODE) {
			return new DiffNode();
		}
		if (eClass == DiffPackage.ELEMENT_DIFF) {
			return new ElementDiff();
		}
		if (eClass == DiffPackage.CHANGE_DIFF) {
			return new ChangeDiff();
		}
		return super.create(eClass);
	}
}
