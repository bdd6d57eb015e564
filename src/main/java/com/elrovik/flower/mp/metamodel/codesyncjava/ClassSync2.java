/*
 * Marker interface that adds no members to CodeSyncOperation.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;

public interface ClassSync2 extends CodeSyncOperation {
}
