/*
 * Marks AS model elements, each of which is also a UML named element.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.NamedElement;

public interface CodeSyncAsElement extends NamedElement {
}
