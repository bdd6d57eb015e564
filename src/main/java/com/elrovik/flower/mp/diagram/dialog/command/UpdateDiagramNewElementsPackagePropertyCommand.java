/*
 * Diagram-property update that sets a diagram's new-elements package from a package id sent by the
 * Flex client, then answers the client's callback with null once the update has run.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The diagram property to change is provided by overriding {@link UpdateDiagramNewElementsPackagePropertyCommand#getNewElementsPackageFeature()}.
 */
public class UpdateDiagramNewElementsPackagePropertyCommand extends UpdateDiagramPropertyCommand {
	private Integer packageId;
	private long callbackId;

	private static final String emptyValue = "".intern();


	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void execute() {
		super.execute();
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, null));
	}

	@Override
	protected Object resolveNewValue() {
		int counter = UpdateDiagramPropertyCommand.counter;
		// With a zero counter, package id 0 means no package: the callback is answered with
		// emptyValue at once and null is returned as the new value.
		if (counter == 0 && packageId == 0) {
			communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId, emptyValue));
			return null;
		}
		org.eclipse.uml2.uml.Package value = (org.eclipse.uml2.uml.Package) EditingContext.getObject(packageId);
		// Choosing the diagram's own container stores null instead, matching
		// RequestDiagramPropertiesCommand, which falls back to the container when the package is
		// unset.
		if (counter == 0 && value == target.eContainer()) {
			value = null;
		}
		return value;
	}

	@Override
	protected EStructuralFeature getNewElementsPackageFeature() {
		return NotationPackage.eINSTANCE.getDiagram_NewElementsPackage();
	}

}
