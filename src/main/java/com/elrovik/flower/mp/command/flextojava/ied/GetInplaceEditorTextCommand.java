/*
 * Fetches the text that an in-place editor opens with on a diagram element and sends it back to
 * the client. executeCommand resolves the view by id and takes its referenced model element. It
 * then looks up that element's own editing domain, adapts the element to a ContentAssistProvider
 * and returns the provider's text through InvokeFlexCallbackCommand under the callback id.
 */
package com.elrovik.flower.mp.command.flextojava.ied;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mediaprovider.RuntimeFlags;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Element;

public class GetInplaceEditorTextCommand extends AbstractSimpleDiagramCommand{
	private int elementId;
	private long callbackId;

	public int getElementId() {
		return elementId;
	}

	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void executeCommand() {
		int flowCounter = GetContentAssistItemsCommand.flowCounter;
		View view = (View) EditingContext.getObject(getElementId());
		// Always the referenced element; unlike content assist, a Diagram view is not used as
		// itself.
		Element context = view.getRefElement();
		// The domain is looked up for the element instead of taking this command's editingDomain
		// field.
		AdapterFactoryEditingDomain domain = (AdapterFactoryEditingDomain) EditingContext.getEditingDomain(context);
		ContentAssistProvider provider = (ContentAssistProvider) domain.getAdapterFactory().adapt(context, ContentAssistProvider.class);
		String inplaceEditorText = provider.getInplaceEditorText(context);
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, inplaceEditorText));
		// When RuntimeFlags.enabled is set, the content-assist counter value read at the start is
		// restored after the reply has been sent.
		if (RuntimeFlags.enabled) {
			GetContentAssistItemsCommand.flowCounter = flowCounter;
		}
	}
}
