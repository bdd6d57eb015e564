/*
 * Holds one process-wide static int, guard, which starts at zero.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

public class NodeUtil {
	public static int guard;
}
