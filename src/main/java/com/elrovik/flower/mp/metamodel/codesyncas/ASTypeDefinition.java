/*
 * Marks a code sync node type as an element of the AS model.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

public interface ASTypeDefinition extends CodeSyncNodeType, CodeSyncAsElement {
}
