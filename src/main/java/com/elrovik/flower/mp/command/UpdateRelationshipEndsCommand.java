/*
 * Finds every edge directly in a diagram that shows the relationship. For each old/new end pair,
 * an edge source or target showing the old element is set to the first view of the new one found
 * depth-first in that diagram, or the edge is removed from the diagram when no such view exists.
 * Each change is an appended, executed command.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

/**
 * Keeps the edges of a relationship in step with its ends: an edge end that showed an old
 * end element moves to a view of the new one in the same diagram; an edge with no such view
 * is removed.
 */
public class UpdateRelationshipEndsCommand extends CompoundCommand {

	private EditingDomain domain;
	private Relationship relationship;
	private Element[] oldEnds;
	private Element[] newEnds;

	public UpdateRelationshipEndsCommand(EditingDomain domain, Association association, Element[] newEnds, Element[] oldEnds) {
		this.domain = domain;
		this.relationship = association;
		this.newEnds = newEnds;
		this.oldEnds = oldEnds;
	}

	public UpdateRelationshipEndsCommand(EditingDomain domain, Relationship relationship, Element oldEnd, Element newEnd) {
		// The array constructor gets null, then the relationship is stored here.
		this(domain, null, new Element[] { newEnd }, new Element[] { oldEnd });
		this.relationship = relationship;
	}

	@Override
	protected boolean prepare() {
		return true;
	}

	@Override
	public void execute() {
		for (Edge edge : findEdges()) {
			Diagram diagram = (Diagram) edge.eContainer();
			// Pairs match by index up to the shorter array; with oldEnds {A, B} and newEnds {C},
			// only A to C is tried.
			for (int i = 0; oldEnds != null && i < oldEnds.length && i < newEnds.length; i++) {
				for (EStructuralFeature end : new EStructuralFeature[] { NotationPackage.eINSTANCE.getEdge_Source(), NotationPackage.eINSTANCE.getEdge_Target() }) {
					View view = (View) edge.eGet(end);
					// Ends not showing the old element, and pairs whose old and new are the same,
					// stay as they are.
					if (view == null || view.getRefElement() != oldEnds[i] || oldEnds[i] == newEnds[i])
						continue;
					View newView = findView(diagram, newEnds[i]);
					// No view of the new element in this diagram: the edge is removed and the
					// source/target loop stops.
					if (newView == null) {
						appendAndExecute(RemoveCommand.create(domain, diagram, NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), edge));
						break;
					}
					appendAndExecute(SetCommand.create(domain, edge, end, newView));
				}
				// A removed edge has no container, so later pairs skip it.
				if (edge.eContainer() == null)
					break;
			}
		}
	}

	private List<Edge> findEdges() {
		List<Edge> edges = new ArrayList<Edge>();
		for (EStructuralFeature.Setting setting : UML2Util.getInverseReferences(relationship)) {
			EObject referrer = setting.getEObject();
			if (setting.getEStructuralFeature() == NotationPackage.eINSTANCE.getView_RefElement() && referrer instanceof Edge && referrer.eContainer() instanceof Diagram)
				edges.add((Edge) referrer);
		}
		return edges;
	}

	private View findView(View parent, Element element) {
		// Children are checked before their descendants; the starting view itself is not compared.
		for (Node child : parent.getAllChildren()) {
			if (child.getRefElement() == element)
				return child;
			View found = findView(child, element);
			if (found != null)
				return found;
		}
		return null;
	}
}
