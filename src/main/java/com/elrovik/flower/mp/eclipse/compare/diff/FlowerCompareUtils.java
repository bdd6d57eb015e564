/*
 * Reflection helpers that read or write a field declared on a given class, private ones included,
 * and turn any reflective failure into an IllegalStateException.
 */
package com.elrovik.flower.mp.eclipse.compare.diff;

import java.lang.reflect.Field;

public class FlowerCompareUtils {

	public static Object getPrivateField(Class<?> type, String name, Object object) {
		try {
			return field(type, name).get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void setPrivateField(Class<?> type, String name, Object object, Object value) {
		try {
			field(type, name).set(object, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// getDeclaredField sees only fields declared on type itself, not inherited ones, so type
		// must be the declaring class.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
