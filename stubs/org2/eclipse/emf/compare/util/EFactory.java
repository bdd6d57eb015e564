// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import org2.eclipse.emf.compare.FactoryException;

/**
 * Reflective access to the features of an EObject by feature name.
 */
public final class EFactory {

	private EFactory() {
	}

	public static Object eGet(EObject object, String name) throws FactoryException {
		return object.eGet(feature(object, name));
	}

	public static void eSet(EObject object, String name, Object value) throws FactoryException {
		EStructuralFeature feature = feature(object, name);
		if (!feature.isChangeable()) {
			throw new FactoryException(name);
		}
		object.eSet(feature, value);
	}

	private static EStructuralFeature feature(EObject object, String name) throws FactoryException {
		EStructuralFeature feature = object == null ? null : object.eClass().getEStructuralFeature(name);
		if (feature == null) {
			throw new FactoryException(name);
		}
		return feature;
	}
}
