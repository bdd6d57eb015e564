/*
 * Two public static switches, both false until code sets them.
 */
package com.elrovik.flower.mp.command;

public class CommandFlags {

	public static boolean bypass;

	public static boolean useAlternativeDialog;
}
