/*
 * Marker interface that adds no members to AssociationSynchronizer.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;

public interface MetamodelSyncMarker extends AssociationSynchronizer {
}
