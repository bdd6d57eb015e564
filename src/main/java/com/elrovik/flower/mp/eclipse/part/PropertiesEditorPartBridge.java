/*
 * Connects a PropertiesEditor controller to a BridgeSession by acting as the controller's
 * CommunicationChannel. The constructor wires both directions: the controller sends through this
 * channel, and the session delivers incoming commands here. Incoming properties-editor commands
 * get the controller injected before the inherited executeCommand runs them. Outgoing commands go
 * to the session through dispatchCommand, and detach clears both links.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeFactory;
import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;
import com.elrovik.flower.mp.propeditor.command.flextojava.PropertiesEditorFlextoJavaCommand;

public class PropertiesEditorPartBridge extends CommunicationChannel implements BridgeFactory {

	private PropertiesEditor propertiesEditorController;
	private BridgeSession bridge;
	
	public PropertiesEditorPartBridge(BridgeSession bridge, PropertiesEditor propertiesEditorController) {
		this.bridge = bridge;
		this.propertiesEditorController = propertiesEditorController;
		propertiesEditorController.setCommunicationChannel(this);
		this.bridge.setReceiver(this);
	}
	
	@Override
	public void executeCommand(Object command) {
		if (command instanceof PropertiesEditorFlextoJavaCommand)
			((PropertiesEditorFlextoJavaCommand)command).setPropertiesEditorController(propertiesEditorController);
		super.executeCommand(command);
	}
	
	protected void dispatchCommand(Object command) {
		bridge.sendCommand(command);
	}

	public void detach() {
		propertiesEditorController.setCommunicationChannel((CommunicationChannel)null);
		bridge.setReceiver(null);
	}
	
}
