/*
 * Joins the UML generalization type with the code sync element contract.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Generalization;

public interface CodeSyncGeneralization extends Generalization, CodeSyncElement {
}
