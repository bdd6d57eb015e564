/*
 * Marks a kind of code sync element; it declares no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface SyncStructuralFeature extends CodeSyncElement {
}
