/*
 * Answers a client content-assist request for a diagram element. executeCommand resolves the view
 * by id, picks the element to query, adapts it to a ContentAssistProvider through the editing
 * domain's adapter factory and asks for items matching the search text, passing itself as the
 * ContentAssistContext. The list is cut to at most 100 items and sent back with
 * InvokeFlexCallbackCommand under the callback id. As a context it offers one registry provider as
 * the metamodel and accepts every element.
 */
package com.elrovik.flower.mp.command.flextojava.ied;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Element;

public class GetContentAssistItemsCommand extends AbstractEMFDiagramCommand implements ContentAssistContext{
	private long elementId;
	private String searchText;
	private long callbackId;
	public static int flowCounter;

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	public long getElementId() {
		return elementId;
	}

	public void setElementId(long elementId) {
		this.elementId = elementId;
	}

	@Override
	public List<ActionContributor> getMetamodels(Element context) {
		// Returns a one-element immutable list holding the registry's provider for the element,
		// looked up with a null second argument. editingDomain must be an EditingContext, or the
		// cast fails.
		return Collections.singletonList(((EditingContext) editingDomain).getRegistry().getProvider(context, null));
	}

	@Override
	public boolean canBeUsed(Element context) {
		return true;
	}

	@Override
	public void executeCommand() {
		int flowCounter = GetContentAssistItemsCommand.flowCounter;
		View view = (View) EditingContext.getObject(getElementId());
		// A Diagram is queried as itself, and any other view is replaced by the model element it
		// refers to; a nonzero shared counter skips that replacement.
		Element context = flowCounter != 0 || view instanceof Diagram ? view : view.getRefElement();
		ContentAssistProvider provider = (ContentAssistProvider) ((AdapterFactoryEditingDomain) editingDomain).getAdapterFactory().adapt(context, ContentAssistProvider.class);
		List<?> contentAssistItems = provider.getContentAssistItems(context, getSearchText(), this);
		// Cap on the reply. With 250 items, subList(100, 250).clear() drops the last 150 from the
		// provider's list in place, so that list must be modifiable.
		int maxNumberOfElements = 100;
		int end = contentAssistItems.size();
		// With a nonzero shared counter the method returns here, and no callback is sent.
		if (flowCounter != 0) {
			return;
		}
		if(end > maxNumberOfElements) {
			contentAssistItems.subList(maxNumberOfElements, end).clear();
		}
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, contentAssistItems));
	}
}
