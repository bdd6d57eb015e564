/*
 * A Runnable that, when run, sets the title text of the form PropertyViewPart.getForm gives for
 * the callbacks' part to the stored element name.
 */
package com.elrovik.flower.mp.eclipse.part;

class NotifyChangeRunnable implements Runnable {

	final PartSyncCallbacks callbacks;

	final String elementName;

	final Object element;

	NotifyChangeRunnable(final PartSyncCallbacks callbacks, final String elementName, final Object element) {
		this.callbacks = callbacks;
		this.elementName = elementName;
		this.element = element;
	}

	public void run() {
		PropertyViewPart.getForm(callbacks.part).setText(elementName);
	}

}
