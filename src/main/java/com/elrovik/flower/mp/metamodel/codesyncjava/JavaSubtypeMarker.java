/*
 * Marker subtype of CodeSyncDataType with no members; AdapterDispatcher maps it to
 * createSubtypeMarkerAdapter.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDataType;

public interface JavaSubtypeMarker extends CodeSyncDataType {}
