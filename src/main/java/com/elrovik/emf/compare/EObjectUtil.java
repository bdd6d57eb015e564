package com.elrovik.emf.compare;

import java.lang.reflect.Method;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class EObjectUtil {

	private EObjectUtil() {
	}

	/**
	 * The value of the feature of that name, else the result of the method of that name (or its
	 * getter); null when the object has neither.
	 */
	public static Object getValue(EObject object, String name) {
		if (object == null || name == null || name.length() == 0) {
			return null;
		}
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		if (feature != null) {
			return object.eGet(feature);
		}
		String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : object.getClass().getMethods()) {
			if (method.getParameterCount() == 0 && (method.getName().equals(name) || method.getName().equals(getter))) {
				try {
					return method.invoke(object);
				} catch (ReflectiveOperationException e) {
					return null;
				}
			}
		}
		return null;
	}
}
