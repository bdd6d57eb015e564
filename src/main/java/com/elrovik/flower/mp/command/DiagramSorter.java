/*
 * Gathers the non-transient views whose refElement is one of the objects, adds their source and
 * target edges, and removes each gathered item from its container via RemoveCommands appended
 * during execute.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;

/**
 * Removes, before the elements are deleted, the persistent views that show them and the
 * edges attached to those views.
 */
public class DiagramSorter extends CompoundCommand {

	private EditingDomain domain;
	private List<EObject> objects;

	public DiagramSorter(EditingDomain domain, List<EObject> objects) {
		this.domain = domain;
		this.objects = objects;
	}

	@Override
	protected boolean prepare() {
		// Children are added during execute, so prepare must not reject the empty list.
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void execute() {
		// LinkedHashSet keeps first-seen order and drops a view reached through several objects.
		Set<View> views = new LinkedHashSet<View>();
		for (EObject object : objects) {
			for (EStructuralFeature.Setting setting : UML2Util.getInverseReferences(object)) {
				if (setting.getEStructuralFeature() == NotationPackage.eINSTANCE.getView_RefElement() && setting.getEObject() != object
						&& !((View) setting.getEObject()).isTransientChild())
					views.add((View) setting.getEObject());
			}
		}
		Set<View> removed = new LinkedHashSet<View>();
		for (View view : views) {
			// Edges are added before their view, so they are removed first; an edge shared by two
			// views is listed once.
			removed.addAll((List<Edge>) view.eGet(NotationPackage.eINSTANCE.getView_SourceEdges()));
			removed.addAll((List<Edge>) view.eGet(NotationPackage.eINSTANCE.getView_TargetEdges()));
			removed.add(view);
		}
		for (View view : removed) {
			// Items with no container are skipped, as there is nothing to remove them from.
			if (view.eContainer() != null)
				appendAndExecute(RemoveCommand.create(domain, view.eContainer(), view.eContainmentFeature(), view));
		}
	}
}
