/*
 * Holds one static int, state, that starts at zero and is shared program-wide.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

public class CompareFlags {

	public static int state = 0;
}
