/*
 * A communication channel that passes each command object given to dispatchCommand on to the
 * command dispatcher obtained from its editor.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.communication.CommunicationChannel;

class EditorForwardingHandler extends CommunicationChannel {
	
	final FlowerDiagramEditor editor;
	
	EditorForwardingHandler(FlowerDiagramEditor editor){
		this.editor = editor;
	}

	protected void dispatchCommand(Object commandInstance) {
		FlowerDiagramEditor.getCommandDispatcher(editor).dispatch(commandInstance);
	}

}
