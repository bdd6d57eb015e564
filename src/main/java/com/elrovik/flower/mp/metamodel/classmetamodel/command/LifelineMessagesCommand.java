/*
 * Before the base edge handling runs for a lifeline, gathers the messages whose occurrence
 * specifications cover it. It wraps them in an edge command from the base class, then appends and
 * executes that command.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.command.ObjectsParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class LifelineMessagesCommand extends AbstractEdgeCommand {
	
	public LifelineMessagesCommand(EditingDomain domain,
			Collection<?> collection) {
		super(domain, collection);
	}
	
	public LifelineMessagesCommand(EditingDomain domain, ObjectsParameter objectsParameter) {
		super(domain, objectsParameter);
	}

	@Override
	protected void appendCoveredMessages(boolean mapHasMoreElements, Object domainModelElement) {
		List<EObject> edgeTargets = new ArrayList<EObject>();
		// domainModelElement must be a Lifeline; anything else fails this cast with a
		// ClassCastException.
		EList<InteractionFragment> coveredBys = ((Lifeline)domainModelElement).getCoveredBys();
		for (Iterator<InteractionFragment> iter = coveredBys.iterator(); iter.hasNext();) {
			InteractionFragment interactionFragment = iter.next();
			// Other fragment kinds are skipped, and there is no duplicate check, so a message with
			// two occurrences on this lifeline is listed twice.
			if (interactionFragment instanceof MessageOccurrenceSpecification) {
				Message message = ((MessageOccurrenceSpecification)interactionFragment).getMessage();
				if (message != null) {
					edgeTargets.add(message);
				}
			}
		}
		// The command is built even when no message was found, and the base call then runs with
		// the same arguments.
		Command command = createEdgeCommand(domain, edgeTargets);
		appendAndExecute(command);
		super.appendCoveredMessages(mapHasMoreElements, domainModelElement);
	}

}
