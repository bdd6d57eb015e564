/*
 * One process-wide static int counter, zero until some code changes it.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

public class ExecutionState {

	public static int counter;
}
