/*
 * UML Parameter subtype that declares no members of its own.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Parameter;

public interface CodeSyncParameter extends Parameter {

}
