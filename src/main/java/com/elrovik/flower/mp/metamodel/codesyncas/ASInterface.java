/*
 * Marks a code sync operation as an element of the AS model.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;

public interface ASInterface extends CodeSyncOperation, CodeSyncAsElement {
}
