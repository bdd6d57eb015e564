/*
 * Declares the code sync property: a UML property that is also a code sync item and structural
 * feature, with a finalType flag.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Property;

public interface AssociationSynchronizer extends Property, CodeSyncItem, SyncStructuralFeature {
	boolean getFinalType();
}
