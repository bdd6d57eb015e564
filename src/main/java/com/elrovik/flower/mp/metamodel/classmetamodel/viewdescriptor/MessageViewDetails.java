package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

/**
 * The label and the message sort of a message view.
 */
public class MessageViewDetails extends LabelViewDetails {

	public String messageSort;

	public MessageViewDetails(String label, String messageSort) {
		super(label);
		this.messageSort = messageSort;
	}
}
