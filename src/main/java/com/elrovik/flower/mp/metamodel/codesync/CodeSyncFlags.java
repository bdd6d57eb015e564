/*
 * Holds one global, mutable boolean switch, false until some caller sets it.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public class CodeSyncFlags {

	public static boolean flowSwitch;
}
