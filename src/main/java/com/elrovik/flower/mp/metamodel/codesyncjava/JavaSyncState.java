/*
 * Holds one process-wide static flag, flipSwitchingFlag, which starts false.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

public class JavaSyncState {
	public static boolean flipSwitchingFlag;
}
