/*
 * Builds an EMF delete command over the collection carried by an ObjectsParameter or over a
 * collection given directly; the first constructor only unwraps the parameter and defers to the
 * second.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.ObjectsParameter;

/**
 * Deletes the given elements, e.g. the parameters of an operation.
 */
public class ActionBarsHandler extends DeleteCommand {

	public ActionBarsHandler(EditingDomain domain, ObjectsParameter parameter) {
		this(domain, parameter.getCollection());
	}

	public ActionBarsHandler(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}
}
