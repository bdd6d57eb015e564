/*
 * Marks a type as a CodeSyncPackage without adding any members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

public interface JavaSyncMarkerC extends CodeSyncPackage {
} // JavaSyncMarkerC
