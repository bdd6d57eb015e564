/*
 * SWT focus listener that commits a UML element's name through its DividerComposite owner whenever
 * the edited control loses focus.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.uml2.uml.Element;

class FocusLostAdapter extends FocusAdapter {
	
	final DividerComposite owner;
	final Element element;

	/**
	 * Commits the element's name when the focus is lost.
	 */
	FocusLostAdapter(DividerComposite owner, Element element) {
		this.owner = owner;
		this.element = element;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Every loss of focus commits, so leaving the control without any key action still stores
		// the name.
		DividerComposite.commitName(owner, element, false);
	}		
}
