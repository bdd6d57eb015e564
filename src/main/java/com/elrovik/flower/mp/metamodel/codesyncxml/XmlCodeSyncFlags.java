/*
 * Holds one process-wide static boolean, false until some code sets it.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

public class XmlCodeSyncFlags {
	public static boolean active;
}
