/*
 * Model interface joining a code-sync package with the AS element type.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage3;

public interface CodeSyncAsBlock extends CodeSyncPackage3, CodeSyncAsElement {
}
