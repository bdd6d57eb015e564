/*
 * Holds one static boolean, shared by all code in the process and false until set.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public class SyncOptions {

	public static boolean useCache;
}
