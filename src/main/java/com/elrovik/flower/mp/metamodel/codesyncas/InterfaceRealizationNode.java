/*
 * Marker interface that adds no members to those inherited from CodeSyncPackage2.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;

public interface InterfaceRealizationNode extends CodeSyncPackage2 {
}
