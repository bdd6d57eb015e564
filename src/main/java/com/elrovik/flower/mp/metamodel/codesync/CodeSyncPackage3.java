/*
 * UML Package subtype with no added members; addPackageIfMissing matches on its type.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Package;

public interface CodeSyncPackage3 extends Package {

}
