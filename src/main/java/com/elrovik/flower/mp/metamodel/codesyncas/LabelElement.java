/*
 * Adds no members to CodeSyncAnnotation; the label view casts its referenced element to this type.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;

public interface LabelElement extends CodeSyncAnnotation {
}
