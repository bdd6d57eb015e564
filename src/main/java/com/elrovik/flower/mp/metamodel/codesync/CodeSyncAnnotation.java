package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EAnnotation;

/**
 * An annotation that is also a code sync item.
 */
public interface CodeSyncAnnotation extends EAnnotation, CodeSyncItem {
}
