/*
 * Marks a code sync package as an element of the AS model.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

public interface ASEnumeration extends CodeSyncPackage, CodeSyncAsElement {
}
