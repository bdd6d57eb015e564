package com.elrovik.flower.mp.communication;

/**
 * An interface which when implemented will resolve handles passed to
 * the {@link MessageService#showMessage(String, String, int, Object)}, and other
 * such methods. 
 */
public interface HandleResolver {
	/**
	 * Resolves the communication handle passed to the message displaying methods
	 * of {@link MessageService} into a communication channel.
	 *
	 * @return the channel used to display the message, or <code>null</code> to
	 * display the message locally
	 */
	public CommunicationChannel resolve(Object handle);
}
