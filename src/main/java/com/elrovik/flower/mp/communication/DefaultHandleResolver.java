package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

/**
 * <p> Default implementation of the {@link HandleResolver} interface <p>
 * 
 * Resolves a handle to its {@link CommunicationChannel}: either the handle
 * itself, or the channel of an {@link AbstractEMFDiagramCommand} or
 * {@link AbstractSimpleCommand}.<br>
 */
 class DefaultHandleResolver implements HandleResolver {
	
	final MessageService messageService;
	
	DefaultHandleResolver(MessageService parent){
		this.messageService = parent;
	}
	
	public CommunicationChannel resolve(Object handle) {
		CommunicationChannel resolvedHandle = null;
		if(handle instanceof CommunicationChannel)
			return (CommunicationChannel)handle;
		if(handle instanceof AbstractEMFDiagramCommand)
			return ((AbstractEMFDiagramCommand)handle).getCommunicationChannel();
		if(handle instanceof AbstractSimpleCommand)
			return ((AbstractSimpleCommand)handle).getCommunicationChannel();
		return resolvedHandle;
	}

}
