/*
 * Holds a single public static int, controlFlag, that any class can read or change; it starts at
 * zero.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class FieldAccess {

	public static int controlFlag;
}
