/*
 * Holds four shared string constants and a mutable static mode value, with no behaviour of its
 * own.
 */
package com.elrovik.flower.mp.diagram;

public class DiagramConstants
{
	public static final String firstConstant = "".intern();
	public static final String secondConstant = "".intern();
	public static final String thirdConstant = "".intern();
	public static final String fourthConstant = "".intern();
	
	public static int mode;
}
