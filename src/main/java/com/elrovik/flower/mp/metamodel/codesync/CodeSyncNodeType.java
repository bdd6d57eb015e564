/*
 * Adds to the code sync package type a query for sync exclusion.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface CodeSyncNodeType extends CodeSyncPackage {
	boolean isSyncExcluded();
}
