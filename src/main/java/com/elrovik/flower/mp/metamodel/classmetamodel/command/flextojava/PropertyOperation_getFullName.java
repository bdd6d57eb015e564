/*
 * Fetches the in-place editor text for the element behind a diagram view and sends it back to the
 * client through a callback. Callers set viewId and callbackId first. executeCommand resolves the
 * view, accepts only Operation or Property elements and asks the element's label provider adapter
 * for the text. It stores the text in result, then sends an InvokeFlexCallbackCommand carrying
 * callbackId and that text.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

public class PropertyOperation_getFullName extends AbstractSimpleDiagramCommand {
	private int viewId;
	private long callbackId;
	private Object result;
	
	private static final String[] STRINGS = {
		decode(""),
		decode("")
	};
	
	// Strings are stored XOR-encoded.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// XOR decoding with this class's own five keys, cycling by character index modulo 5.
			switch (i % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 76;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 8;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public int getViewId() {
		return viewId;
	}

	public void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public Object getResult() {
		return result;
	}
	
	public void executeCommand() {
		// viewId must name a View known to EditingContext, otherwise the cast or the getRefElement
		// call fails.
		View view = (View) EditingContext.getObjectById(viewId);
		Element element = view.getRefElement();
		// A view with no referenced element is rejected before the type checks, and no callback is
		// sent.
		if (element == null) {
			throw new IllegalArgumentException(STRINGS[1]); //NON-NLS-1$
		}
		if (element instanceof Operation) {
			// The adapter returned for IItemLabelProvider is cast to ContentAssistProvider, so the
			// element's item provider must implement that interface; the Property branch does the
			// same.
			result = ((ContentAssistProvider) (ItemProviderAdapter) EditingContext.getEditingContext(
					element).getAdapterFactory().adapt(element,
					IItemLabelProvider.class)).getInplaceEditorText(element);
		} else if (element instanceof Property) {
			result = ((ContentAssistProvider) (ItemProviderAdapter) EditingContext.getEditingContext(
					element).getAdapterFactory().adapt(element,
					IItemLabelProvider.class)).getInplaceEditorText(element);
		} else {
			// Any other element type is rejected with an exception, so result stays unchanged and
			// nothing is sent.
			throw new IllegalArgumentException(STRINGS[0]); // NON-NLS-1$
		}

		// result is set before this send and remains readable through getResult afterwards.
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(
				callbackId, result));
	}
}
