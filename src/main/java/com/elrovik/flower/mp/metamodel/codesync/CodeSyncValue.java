/*
 * Marker type for a code sync value kept as a UML literal string.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.LiteralString;

public interface CodeSyncValue extends LiteralString {
}
