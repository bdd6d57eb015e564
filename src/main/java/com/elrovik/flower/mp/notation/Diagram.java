/*
 * A view that is also a UML packageable element, with persistent edges and a package for new
 * elements.
 */
package com.elrovik.flower.mp.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PackageableElement;

public interface Diagram extends View, PackageableElement {

	EList<Edge> getPersistentEdges();

	Package getNewElementsPackage();

	boolean isShowNewElementsDialog();

	String getLabel();

}
