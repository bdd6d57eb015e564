/*
 * Reports, as an integer, how deeply an object is nested.
 */
package com.elrovik.flower.mp.notation;

public interface NestingLevelProvider {

	int getNestingLevel();

}
