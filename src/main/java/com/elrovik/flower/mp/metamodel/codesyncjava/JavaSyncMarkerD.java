/*
 * Marks a type as a CodeSyncPackage2 without adding any members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;

public interface JavaSyncMarkerD extends CodeSyncPackage2 {
} // JavaSyncMarkerD
