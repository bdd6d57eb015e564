/*
 * Marks a type as a CodeSyncNodeType without adding any members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

public interface JavaSyncMarkerB extends CodeSyncNodeType {
} // JavaSyncMarkerB
