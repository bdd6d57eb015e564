/*
 * A process-wide static counter, incremented by ElementListWriter for nodes it leaves detached.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

public class SyncState {
	public static int counter;
}
