/*
 * Answers a request for the relations of a selected diagram view. It resolves the view's model
 * element, or the diagram itself, and asks that element's item provider for its relation entries.
 * It keeps those whose membership flag equals processMemberships and sends their ids and labels
 * back through a Flex callback keyed by callbackId. Each of the three early exits still sends a
 * callback, with an empty list, so the caller gets a reply either way.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Element;

public class RequestRelationsDataCommand extends AbstractEMFDiagramCommand {
	/**
	 * True asks for the membership entries, false for the other relation entries.
	 */
	private boolean processMemberships;
	/**
	 * Object id of the clicked view, resolved through EditingContext.
	 */
	private long selectedObjectId;
	/**
	 * Echoed back in the reply so the Flex side can match it to its request.
	 */
	private long callbackId;

	public boolean isProcessMemberships() {
		return processMemberships;
	}
	public void setProcessMemberships(boolean processMemberships) {
		this.processMemberships = processMemberships;
	}
	public long getSelectedObjectId() {
		return selectedObjectId;
	}
	public void setSelectedObjectId(long selectedObject) {
		this.selectedObjectId = selectedObject;
	}
	public long getcallbackId() {
		return callbackId;
	}
	public void setcallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	/**
	 * Replies with an empty list under the same callbackId; used by each early exit in
	 * executeCommand.
	 */
	private void sendEmptyCallback() {
		InvokeFlexCallbackCommand callbackCommand = new InvokeFlexCallbackCommand(callbackId,
				new ArrayList<RelationCallbackActionData>());
		communicationChannel.sendCommand(callbackCommand);
	}

	@Override
	public void executeCommand() {
		// A lookup that yields null also fails the instanceof test below and ends with an empty
		// reply.
		Object selectedObject = EditingContext.getObjectById(selectedObjectId);
		if (!(selectedObject instanceof View)) {
			sendEmptyCallback();
			return;
		}
		Element selectedElement = ((View) selectedObject).getRefElement();
		
		// a diagram is used itself instead of its referenced element
		if (selectedObject instanceof Diagram) {
			selectedElement = (Element) selectedObject;
		}
		if (selectedElement == null) {
			sendEmptyCallback();
			return;
		}
		
		IEditingDomainItemProvider objectProvider = EditingContext
				.getEditingDomainItemProviderFor(selectedElement);
		// Only providers implementing CategorizedElement can list relations; any other provider
		// yields an empty reply.
		if(!(objectProvider instanceof CategorizedElement)){
			sendEmptyCallback();
			return;
		}
		List<RelationCallbackActionData> relationsData = new ArrayList<RelationCallbackActionData>();

		// The raw List cast lets the provider's result be iterated as RelationEntry; an element of
		// another type would throw ClassCastException in the loop.
		for (RelationEntry entry : (List<RelationEntry>) (List) ((CategorizedElement) objectProvider)
				.getRelationsAndElements(selectedElement)) {
			// keep only the entries whose kind matches processMemberships
			if (entry.isMembership() != processMemberships) continue;
			// The label comes from the IItemLabelProvider adapter of the candidate's own editing
			// context, not the selected element's.
			Element candidate = entry.getElement();
			IItemLabelProvider candidateProvider = (IItemLabelProvider) EditingContext.getEditingContextFor(candidate)
					.getAdapterFactory().adapt(candidate, IItemLabelProvider.class);
			RelationCallbackActionData data = new RelationCallbackActionData(EditingContext.getObjectId(candidate),
					candidateProvider.getText(candidate));
			// Entries pointing at the current diagram are built but dropped, so the diagram itself
			// never appears in the reply.
			if (!getDiagram().equals(candidate)) {
				relationsData.add(data);
			}
		}
		InvokeFlexCallbackCommand callbackCommand = new InvokeFlexCallbackCommand(callbackId, relationsData);
		communicationChannel.sendCommand(callbackCommand);
	}

}
