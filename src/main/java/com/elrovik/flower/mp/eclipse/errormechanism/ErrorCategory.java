/*
 * Three distinct ErrorCategory constants that differ only by identity, since the class declares no
 * fields and no equals.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

/**
 * Categories of errors.
 * 
 */
public class ErrorCategory {

	public static final ErrorCategory ONE = new ErrorCategory();
	
	public static final ErrorCategory TWO = new ErrorCategory();
	
	public static final ErrorCategory THREE = new ErrorCategory();
}
