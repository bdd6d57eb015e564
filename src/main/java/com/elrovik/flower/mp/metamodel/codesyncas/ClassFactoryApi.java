/*
 * Marker interface with no members of its own, so ClassFactory is also a CodeSyncDataType.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDataType;

public interface ClassFactoryApi extends CodeSyncDataType {
}
