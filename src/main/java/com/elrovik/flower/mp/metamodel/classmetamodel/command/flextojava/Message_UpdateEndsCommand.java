/*
 * Edge end update for message edges in an interaction: reconnecting an end changes which element
 * the message's occurrence specification covers. The source end edits the send event and the
 * target end the receive event. In each case the old end's element in the covered list is replaced
 * by the new view's element.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.notation.Edge;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

public class Message_UpdateEndsCommand extends Edge_UpdateEndsCommand {

	private static final String STRING = decode("");
	
	// Strings are stored XOR-encoded.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// XOR decoding with this class's own five keys, chosen by character index modulo 5.
			switch (i % 5) {
			case 0:
				key = 47;
				break;
			case 1:
				key = 107;
				break;
			case 2:
				key = 93;
				break;
			case 3:
				key = 105;
				break;
			default:
				key = 8;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected String getCommandLabel() {
		return ClassMetamodelHelper.INSTANCE.getMessage(STRING); //NON-NLS-1$
	}
	
	@Override
	protected Command createUpdateSourceCommand(Edge edge) {
		// The edge's ref element must be a Message whose send event is a
		// MessageOccurrenceSpecification, or the casts throw ClassCastException.
		MessageOccurrenceSpecification eventElement = (MessageOccurrenceSpecification) ((Message)edge.getRefElement()).getSendEvent();
		
		Collection<Element> targets = new ArrayList<Element>();
		targets.add(newSourceView.getRefElement());
		// Replaces the old source element in the event's covered list with the new source view's
		// element; other covered entries stay.
		return ReplaceCommand.create(editingDomain, 
				eventElement, UMLPackage.eINSTANCE.getInteractionFragment_Covered(), edge.getSource().getRefElement(), targets);
	}
	
	@Override
	protected Command createUpdateTargetCommand(Edge edge) {
		// Mirrors the source case but works on the receive event and the new target view.
		MessageOccurrenceSpecification eventElement = (MessageOccurrenceSpecification) ((Message)edge.getRefElement()).getReceiveEvent();
		
		Collection<Element> targets = new ArrayList<Element>();
		targets.add(newTargetView.getRefElement());
		return ReplaceCommand.create(editingDomain, 
				eventElement, UMLPackage.eINSTANCE.getInteractionFragment_Covered(), edge.getTarget().getRefElement(), targets);
	}
}
