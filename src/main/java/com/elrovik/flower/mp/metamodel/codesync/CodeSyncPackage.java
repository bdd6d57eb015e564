/*
 * A UML Package that is also a code-sync element and carries one untyped value.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface CodeSyncPackage extends org.eclipse.uml2.uml.Package, CodeSyncElement {
	Object getValue();
	
	void setValue(Object value);
}
