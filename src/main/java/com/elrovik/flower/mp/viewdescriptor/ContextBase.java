package com.elrovik.flower.mp.viewdescriptor;

/**
 * Base of the contexts passed to {@link ViewDescriptor#createView}; holds the user data
 * sent by the client.
 */
public class ContextBase {

	private Object userData;

	public ContextBase(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
