/*
 * Edge end update for dependency edges: reconnecting an edge rewrites the dependency's client or
 * supplier list so it names the element of the new source or target view instead of the old one.
 * newSourceView, newTargetView and editingDomain are inherited fields. The label comes from the
 * contribution registry's messages.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.notation.Edge;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public class DependencyEdge_UpdateEndsCommand extends Edge_UpdateEndsCommand{

	private static final String STRING = decode("");
	
	// Strings are stored XOR-encoded.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Same XOR scheme as elsewhere, with this class's own five keys cycling by index
			// modulo 5.
			switch (i % 5) {
			case 0:
				key = 13;
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 72;
				break;
			default:
				key = 96;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	protected Command createUpdateSourceCommand(Edge edge) {
		Collection<Element> sources = new ArrayList<Element>();
		sources.add(newSourceView.getRefElement());

		// ReplaceCommand swaps the old source's element in the Dependency client list for the
		// single element in sources, leaving other clients in place; the source end maps to
		// client.
		return ReplaceCommand.create(editingDomain, 
				edge.getRefElement(), UMLPackage.eINSTANCE.getDependency_Client(), edge.getSource().getRefElement(), sources);
	}
	
	@Override
	protected Command createUpdateTargetCommand(Edge edge) {
		Collection<Element> targets = new ArrayList<Element>();
		targets.add(newTargetView.getRefElement());

		// The target end maps to the Dependency supplier list, replacing the old target's element
		// with the new one.
		return ReplaceCommand.create(editingDomain, 
				edge.getRefElement(), UMLPackage.eINSTANCE.getDependency_Supplier(), edge.getTarget().getRefElement(), targets);
	}

	@Override
	protected String getCommandLabel() {
		return ContributionRegistry.INSTANCE.getMessage(STRING); //NON-NLS-1$
	}
}
