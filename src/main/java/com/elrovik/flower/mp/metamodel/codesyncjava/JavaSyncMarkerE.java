/*
 * Marks a type as a CodeSyncPackage3 without adding any members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage3;

public interface JavaSyncMarkerE extends CodeSyncPackage3 {
} // JavaSyncMarkerE
