/*
 * A view adapter for UML Message elements that keeps a MessageViewDetails object on its view and
 * applies one specific style. onAttached builds the details from the message's label and
 * message-sort name, notifyChanged replaces them when the messageSort feature is set, and
 * onDetached clears them. applyStyle compares the incoming style's name with entry 1 of a static
 * two-entry string table and, on a match, hands entry 0 to StyleApplier with the view and its
 * referenced element. The table is filled once by the static initializer.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.UMLPackage;

public class MessageViewDescriptor extends AttachableViewAdapter {

	public void applyStyle(Style style, CompoundCommand compoundCommand, EditingDomain domain) {
		String styleName = style.getName();
		// only the style handled by this descriptor is applied
		if(!styleName.equals(encodedStrings[1])) {
			return;
		}
		// The name forwarded to StyleApplier is table entry 0, not the incoming style's own name.
		styleName = encodedStrings[0];
		StyleApplier.applyStyle(styleName, style, compoundCommand, domain, view, view.getRefElement());		
	}

	@Override
	public void onAttached() {
		super.onAttached();
		
		// The referenced element must be a UML Message, or this cast throws ClassCastException.
		Message message = (Message) view.getRefElement();
		// The details combine the message label with the name of its MessageSort literal.
		MessageViewDetails viewDetails = new MessageViewDetails(message.getLabel(), message.getMessageSort().getName());
		view.setViewDetails(viewDetails);
	}

	@Override
	public void onDetached(Element attachableElement) {
		super.onDetached(attachableElement);
		
		view.setViewDetails(null);
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		
		// Only changes to the messageSort feature are handled; other features go only to the
		// superclass.
		if(UMLPackage.eINSTANCE.getMessage_MessageSort().equals(notification.getFeature())) {
			// Only SET events rebuild the details; other event types leave the stored sort name
			// unchanged.
			if (notification.getEventType() == Notification.SET) {
				// The label is read from the details onAttached stored, so this path requires that
				// onAttached has already run on this view.
				view.setViewDetails(new MessageViewDetails(((MessageViewDetails)view.getViewDetails()).label,
						notification.getNewStringValue()));
			}
		}
	}
	
	/**
	 * Entry 1 is the style name that applyStyle matches against, and entry 0 is the name it
	 * forwards to StyleApplier.
	 */
	private static final String[] encodedStrings;
	
	static {
		String[] obj = new String[2];
		char[] chars = "".toCharArray();
		int length = chars.length;
		char[] decoded = chars;
		// Each character is XORed with one of five keys, chosen by its index modulo 5, so the keys
		// repeat every five characters.
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
			int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 115;
				    break;
			    }
			    case 1: {
			    	key = 19;
				    break;
			    }
			    case 2: {
			    	key = 93;
				    break;
			    }
			    case 3: {
			    	key = 14;
				    break;
			    }
			    default: {
			    	key = 79;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		// The decoded characters are stored as an interned String in the first slot of the table.
		obj[0] = new String(decoded).intern();
		chars = "".toCharArray();
		length = chars.length;
		decoded = chars;
		for (int i = 0; i < (length = length); i++) {
			char[] cs = decoded;
			int n = i;
			char c = cs[n];
			int keyIndex = i % 5;
			int key = 0;
			switch(keyIndex) {
			    case 0: {
			    	key = 115;
				    break;
			    }
			    case 1: {
			    	key = 19;
				    break;
			    }
			    case 2: {
			    	key = 93;
				    break;
			    }
			    case 3: {
			    	key = 14;
				    break;
			    }
			    default: {
			    	key = 79;
			    	break;
			   	}
			}
			cs[n] = (char)(c ^ key);
		}
		// The second entry is decoded in the same way, with the same five keys.
		obj[1] = new String(decoded).intern();
		encodedStrings = obj;
	}
}
