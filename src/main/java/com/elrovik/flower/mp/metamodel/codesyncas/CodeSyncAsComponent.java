/*
 * Model interface for an AS generalization, built on the code-sync generalization.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;

public interface CodeSyncAsComponent extends CodeSyncGeneralization {
}
