/*
 * Declares the contract shared by code sync model elements on top of UML Element. It covers eight
 * boolean flags, a string key, two untyped object slots, its own owner-element accessor, element
 * creation by EClass, and a String-keyed map of FeatureValueHolder entries.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

/**
 * Base interface of the code sync model elements.
 */
public interface CodeSyncElement extends Element {

	boolean isMarked();

	void setMarked(boolean value);
	
	/**
	 * Getters and setters here are not grouped in pairs: setHidden follows isReadOnly, and
	 * setReadOnly follows isDerived.
	 */
	boolean isHidden();
	void setDerived(boolean isDerived);
	
	Element getOwnerElement();
	void setOwnerElement(Element value);
	
	/** Creates an element of the given class.
	 */
	Element createElement(EClass eClass);
	
	/** Returns the default element.
	 */
	Element getDefaultElement();

	Object getData();
	void setData(Object value);
	
	Object getPayload();
	void setPayload(Object value);
	
	boolean isProxy();

	void setProxy(boolean value);
	
	boolean isReadOnly();
	void setHidden(boolean value);

	boolean isDerived();
	void setReadOnly(boolean value);

	boolean isTransient();
	void setTransient(boolean newTransient);

	boolean isOptional();
	void setOptional(boolean newOptional);

	boolean isAbstract();
	void setAbstract(boolean newAbstract);
	
	String getKey();

	void setKey(String value);
	
	EMap<String, FeatureValueHolder> getFeatureMap();
	Map.Entry getEntry();
	
}
