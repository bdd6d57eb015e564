/*
 * Action for UML classes that opens a method-selection window on the client for the class picked
 * first in the selection. The constructor restricts it to exact Class instances. On run, it looks
 * for a communication channel in the params map first and falls back to the invoking command. It
 * then reads the class's methods through an ElementAdapter taken from the class's editing context.
 * If there are methods, it sends them in a command; otherwise it only shows a message.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementAdapter;
import com.elrovik.flower.mp.command.javatoflex.OpenMethodsSelectionWindowCommand;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.HashMap;
import java.util.List;

public class OpenMethodsSelectionAction extends FlowerActionContribution {

	public OpenMethodsSelectionAction() {
		this.label = ContributionRegistry.MessageBundle.getString(strings[0]);
		this.image = strings[2];
		this.group = strings[1];
		// The sort index is fixed here, unlike the context menu contribution, which reads it from
		// the bundle.
		this.sortIndex = 511;
		this.setStrictTypeIdCheck(true);
		this.getClassesVisibility().add(org.eclipse.uml2.uml.Class.class);
	}	

	@Override
	public void run(List<?> selection, HashMap<Object, Object> params) {
		// Only the first selected element is used; an empty selection or a non-Class first element
		// throws.
		org.eclipse.uml2.uml.Class selectedClass = (org.eclipse.uml2.uml.Class)selection.get(0);
		
		CommunicationChannel channel = null;
		
		//get channel from params or from invokeActionCommand
		if(params != null && params.containsKey(strings[7]))
			channel = (CommunicationChannel)params.get(strings[7]);
		else 
			channel = getInvokeActionCommand().getCommunicationChannel();

		// With no channel from either source, the message goes out with a null channel and nothing
		// else happens.
		if(channel == null) {
			MessageService.instance.showMessage(ContributionRegistry.MessageBundle.getString(strings[4]), ContributionRegistry.MessageBundle.getString(strings[5]), 8, null);
			return;
		}
		
		EditingContext editingContext = EditingContext.getEditingContext(selectedClass);
		// The cast assumes that the editing context's adapter factory yields an ElementAdapter for
		// a UML class.
		ElementAdapter classAdapter = (ElementAdapter)editingContext.getAdapterFactory().adapt(selectedClass, ElementAdapter.class);
		
		// An empty method list sends a message back on the same channel instead of opening the
		// window.
		List methods = classAdapter.getMethods(selectedClass);		
		if(!methods.isEmpty())
			channel.sendCommand(new OpenMethodsSelectionWindowCommand(selectedClass, methods));
		else 
			MessageService.instance.showMessage(ContributionRegistry.MessageBundle.getString(strings[6]), ContributionRegistry.MessageBundle.getString(strings[3]), 2, channel);
	}

	private static final String[] strings;

	static {
		// Entry 7 serves as the params key under which a caller may pass its own channel.
		String[] decoded = new String[8];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		strings = decoded;
	}

	// XOR-unmasks a string constant with a repeating 5-value key
	private static String decode(String s) {
		char[] ac = s.toCharArray();
		for(int i = 0; i < ac.length; i++) {
			int k;
			switch(i % 5) {
			case 0: k = 9; break;
			case 1: k = 60; break;
			case 2: k = 126; break;
			case 3: k = 35; break;
			default: k = 122; break;
			}
			ac[i] = (char)(ac[i] ^ k);
		}
		return new String(ac).intern();
	}
}
