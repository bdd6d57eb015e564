/*
 * Marks a code sync interface as an element of the AS model.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;

public interface ASContainer extends CodeSyncInterface, CodeSyncAsElement {
}
