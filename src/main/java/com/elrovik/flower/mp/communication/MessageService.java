package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.command.javatoflex.DisplaySimpleMessageCommand;
import com.elrovik.flower.mediaprovider.RuntimeFlags;

import org.eclipse.ui.PlatformUI;

/**
 * Displays messages through the communication channel resolved from a handle,
 * or locally when no channel is found.
 */
public class MessageService {
	public static final MessageService instance = new MessageService();
	
	/**
	 * The resolver used to translate the communication handle, the last parameter
	 * of the various message displaying methods (see showMessage(), showErrorMessage(),
	 * etc) into a communication channel.
	 */
	private HandleResolver resolver = new DefaultHandleResolver(this);


	private CommunicationChannel resolveHandle(Object communicationHandle) {
		CommunicationChannel communicationChannel = (communicationHandle instanceof CommunicationChannel) ? 
							(CommunicationChannel)communicationHandle : 
							resolver.resolve(communicationHandle);
		return communicationChannel;
	}
	
	
	
	/**
	 * A very simple message display service. The message is sent to the
	 * communication channel resolved from the handle; if there is none, it
	 * is displayed locally.
	 * 
	 * @param title title of the message box
	 * @param message the message text
	 * @param messageType the message type
	 */
	public void showMessage(String title, String message, int messageType, Object communicationHandle) {
		CommunicationChannel communicationChannel = resolveHandle(communicationHandle);
		if (communicationChannel != null) {
			communicationChannel.sendCommand(new DisplaySimpleMessageCommand(title, message, messageType));
		} else {
			RuntimeFlags.showMessage(title, message, messageType);
		}
	}


	/**
	 * Returns 32 when a communication channel is resolved from the handle,
	 * otherwise the result given by the local runtime.
	 */
	public int getMessageType(String title, String message, Object communicationHandle) {
		CommunicationChannel communicationChannel = resolveHandle(communicationHandle);
		return communicationChannel != null ? 
				32:
				RuntimeFlags.getMessageType(title, message);
	}
	
	/**
	 * Displays an error message. It is sent with message type 2 to the communication
	 * channel resolved from the handle; if there is none, an error dialog is opened.
	 * @param title title of the message box
	 * @param message the message text
	 */	
	public void showErrorMessage(String title, String message, Object communicationHandle) {
		CommunicationChannel communicationChannel = resolveHandle(communicationHandle);
		if (communicationChannel != null) {
			communicationChannel.sendCommand(new DisplaySimpleMessageCommand(title, message, 2));
		} else {
			ErrorMessageDialog dialog = new ErrorMessageDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, message);
			dialog.open();
		}
	}
	
	
	/**
	 * Displays an informative message. It is the same as the {@link #showMessage(String, String, int, Object)}
	 * method with message type 0 and is provided as a convenience method.
	 * @param title title of the message box
	 * @param message the message text
	 */	
	public void showInfoMessage(String title, String message, Object communicationHandle) {
		showMessage(title, message, 0, communicationHandle);
	}


	public void setResolver(HandleResolver resolver) {
		this.resolver = resolver;
	}

}
