/*
 * For each given object, removes the diagram edges whose refElement points at it through
 * RemoveCommands appended and executed on this compound, so undo restores them in reverse. With
 * dependents on, it repeats this one level deep for objects reached by references that
 * isMessageOccurrenceFeature accepts. The base accepts none and appendCoveredMessages does
 * nothing, so subclasses choose.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;

/**
 * Removes the edges that show the given model elements (and, with their dependents, the
 * edges of the elements they refer to through the features the subclasses choose).
 */
public class AbstractEdgeCommand extends CompoundCommand {

	protected EditingDomain domain;
	protected Collection<?> objects;
	protected boolean includeDependents = true;

	public AbstractEdgeCommand(EditingDomain domain, Collection<?> objects) {
		this.domain = domain;
		this.objects = objects;
	}

	public AbstractEdgeCommand(EditingDomain domain, ObjectsParameter parameter) {
		this(domain, parameter.getCollection());
	}

	public static Command create(EditingDomain domain, Object objects, boolean includeDependents) {
		// A collection is used as given, not copied; any other object becomes a one-element list.
		AbstractEdgeCommand command = new AbstractEdgeCommand(domain, objects instanceof Collection ? (Collection<?>) objects : Collections.singletonList(objects));
		command.includeDependents = includeDependents;
		return command;
	}

	@Override
	protected boolean prepare() {
		// Children are added during execute, so the usual empty-list check of prepare would refuse
		// this command.
		return true;
	}

	@Override
	public void execute() {
		perform();
	}

	public void perform() {
		for (Iterator<?> it = objects.iterator(); it.hasNext();) {
			Object object = it.next();
			processElement(includeDependents, object);
			// The hook gets whether more objects follow and the object just handled.
			appendCoveredMessages(it.hasNext(), object);
		}
	}

	/**
	 * Removes the edges of the element and, with its dependents, those of the elements it
	 * refers to through the message occurrence features.
	 */
	protected void processElement(boolean includeDependents, Object object) {
		if (!(object instanceof EObject))
			return;
		EObject element = (EObject) object;
		for (EStructuralFeature.Setting setting : UML2Util.getInverseReferences(element)) {
			// Only Edge views referring to this object count, never the object itself.
			if (setting.getEStructuralFeature() == NotationPackage.eINSTANCE.getView_RefElement() && setting.getEObject() instanceof Edge
					&& setting.getEObject() != element)
				applyValue(true, setting.getEObject());
		}
		// Dependents run with includeDependents false, so recursion stops after one level.
		if (!includeDependents)
			return;
		for (EReference reference : element.eClass().getEAllReferences()) {
			if (reference.isContainment() || reference.isDerived() || !isMessageOccurrenceFeature(element, reference))
				continue;
			Object value = element.eGet(reference);
			// A single value, even null, is wrapped in a list; non-EObjects return at the first
			// check.
			for (Object dependent : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value))
				processElement(false, dependent);
		}
	}

	/**
	 * Removes the edge from its diagram, through a command if attach is set.
	 */
	protected void applyValue(boolean attach, Object value) {
		Edge edge = (Edge) value;
		// An edge already out of its container is skipped, so an edge reached twice is removed
		// once.
		if (edge.eContainer() == null)
			return;
		// attach true gives an undoable RemoveCommand; false edits the containing list directly,
		// outside this command's undo.
		if (attach)
			appendAndExecute(RemoveCommand.create(domain, edge.eContainer(), edge.eContainmentFeature(), edge));
		else
			((List<?>) edge.eContainer().eGet(edge.eContainmentFeature())).remove(edge);
	}

	protected void appendCoveredMessages(boolean mapHasMoreElements, Object domainModelElement) {
	}

	protected boolean isMessageOccurrenceFeature(EObject model, EStructuralFeature feature) {
		return false;
	}

	protected Command createEdgeCommand(EditingDomain domain, List<?> elements) {
		return new AbstractEdgeCommand(domain, new ArrayList<Object>(elements));
	}
}
