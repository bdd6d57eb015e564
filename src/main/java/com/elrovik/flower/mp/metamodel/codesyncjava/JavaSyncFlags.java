/*
 * Holds one process-wide static flag, skipChecks, which starts false.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

public class JavaSyncFlags {
	public static boolean skipChecks;
}
