/*
 * Declares a Java subtype of AssociationSynchronizer that adds no members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;

public interface JavaCodeSyncItem extends AssociationSynchronizer {
}
