/*
 * Marks a type as a CodeSyncAnnotation without adding any members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;

public interface JavaSyncMarkerA extends CodeSyncAnnotation {
} // JavaSyncMarkerA
