/*
 * Answers a Flex client request for a diagram's new-elements settings by filling a
 * DiagramPropertiesCallbackData and sending it to the given callback. Only diagrams whose view
 * type matches viewTypes get a default package; other diagrams receive showDialog false with no
 * package data.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Diagram;

public class RequestDiagramPropertiesCommand extends AbstractSimpleCommand {

	private Integer diagramId;
	private Integer callbackId;

	private static final String[] viewTypes = new String[] {"".intern(), "".intern()};

	public Integer getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(Integer diagramId) {
		this.diagramId = diagramId;
	}

	public Integer getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(Integer callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void executeCommand() {
		int counter = UpdateDiagramPropertyCommand.counter;

		Diagram diagram = (Diagram) EditingContext.getObject(diagramId);
		org.eclipse.uml2.uml.Package diagramParentPackage = diagram.getNewElementsPackage();

		DiagramPropertiesCallbackData callbackData = new DiagramPropertiesCallbackData();
		// The second view type qualifies only while the shared counter is zero. With a zero
		// counter and no package set, the diagram's container is used as the default package.
		if (diagram.getViewType().equals(viewTypes[0]) || (counter == 0 && diagram.getViewType().equals(viewTypes[1]))) {
			if (counter == 0 && diagramParentPackage == null) {
				diagramParentPackage = (org.eclipse.uml2.uml.Package) diagram.eContainer();
			}
			callbackData.setDefaultPackagePath(DialogFactory.buildPackagePath(diagramParentPackage));
			callbackData.setShowDialog(diagram.isShowNewElementsDialog());
			callbackData.setDefaultPackageId(EditingContext.getId(diagramParentPackage));
			if (counter != 0) {
				callbackData.setShowDialog(false);
			}
		} else {
			callbackData.setShowDialog(false);
		}
		communicationChannel.sendCommand(new InvokeFlexCallbackCommand(callbackId.intValue(), callbackData));
		// When the runtime flag is on, the counter value read at the start is written back to the
		// shared field.
		if (RuntimeFlags.enabled) {
			UpdateDiagramPropertyCommand.counter = counter;
		}
	}
}
