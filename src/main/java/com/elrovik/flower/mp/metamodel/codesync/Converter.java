/*
 * Converts a model element against an automation element into a SyncResult, or throws
 * CodeSyncException.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface Converter<ME,AE> {
	SyncResult convert(ME modelElement, AE automationElement) throws CodeSyncException;
}
