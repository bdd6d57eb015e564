/*
 * Joins the UML interface realization type with the code sync element contract.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.InterfaceRealization;

public interface CodeSyncPackage2 extends InterfaceRealization, CodeSyncElement {
}
