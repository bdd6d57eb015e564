/*
 * Combines the UML Operation type with the code-sync item and structural-feature types.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Operation;

public interface CodeSyncOperation extends Operation, CodeSyncItem, SyncStructuralFeature {
}
