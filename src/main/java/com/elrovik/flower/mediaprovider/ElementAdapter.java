package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Operation;

/**
 * Implemented by the item providers of classes that can override the operations of their
 * super types.
 */
public interface ElementAdapter {

	List<?> getMethods(org.eclipse.uml2.uml.Class clazz);

	void overrideOperation(org.eclipse.uml2.uml.Class clazz, Operation operation, CompoundCommand command);
}
