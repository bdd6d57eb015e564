/*
 * A code-sync element bound to a UML Element, with a synced flag and an integer position.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

public interface CodeSyncItem extends CodeSyncElement {
	boolean isSynced();
	
	void setSynced(boolean synced);

	Element getElement();
	
	void setElement(Element element);

	int getIndex();
	
	void setIndex(int index);
}
