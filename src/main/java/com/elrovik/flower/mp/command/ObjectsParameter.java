/*
 * Extends the edit framework's command parameter with a collection of model objects and an anchor,
 * carried next to the plain collection. Owner and feature are passed as null, so consumers read
 * the extra data through the accessors.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;

public class ObjectsParameter extends CommandParameter {

	public Collection<EObject> getObjects() {
		return objects;
	}
	public void setObjects(Collection<EObject> objects) {
		this.objects = objects;
	}
	public Object getAnchor() {
		return anchor;
	}
	public void setAnchor(Object anchor) {
		this.anchor = anchor;
	}
	private Collection<EObject> objects;
	private Object anchor;

	public ObjectsParameter(Collection<?> collection, Collection<EObject> objects, Object anchor) {
		super(null, null, (Collection) collection);
		this.objects = objects;
		this.anchor = anchor;
	}
}
