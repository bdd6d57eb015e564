package com.elrovik.flower.mp.metamodel.codesyncxml;

/**
 * Marks the XML code sync among the extensions of the feature caches.
 */
public class XmlCodeSyncExtension {
}
