/*
 * Carries, beside the message, href, line and column recorded by DanglingHREFException, the
 * EObject that the dangling reference points to, returned by getDanglingObject.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.DanglingHREFException;

public class DanglingObjectException extends DanglingHREFException {

	private EObject danglingObject;
	
	public DanglingObjectException(String message, String href, int line, int column, EObject object) {
		super(message, href, line, column);
		this.danglingObject = object;
	}
	
	public EObject getDanglingObject() {
		return danglingObject;
	}

}
