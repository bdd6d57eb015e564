/*
 * Holds one process-wide static int, zero until some code sets it.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class CodeSyncAsDebugFlags {
	public static int debug;
}
