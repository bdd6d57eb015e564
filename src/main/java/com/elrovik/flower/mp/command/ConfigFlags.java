/*
 * One public static switch, false until code sets it.
 */
package com.elrovik.flower.mp.command;

public class ConfigFlags {

	public static boolean bypass;
}
