/*
 * Marker type for settings held as a UML comment.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Comment;

public interface Settings extends Comment {
}
