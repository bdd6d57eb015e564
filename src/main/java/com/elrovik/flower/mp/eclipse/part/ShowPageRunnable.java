/*
 * Switches the property view's page book to the form when useFirstPage is true and to the empty
 * label otherwise.
 */
package com.elrovik.flower.mp.eclipse.part;

class ShowPageRunnable implements Runnable {
	final boolean useFirstPage;
	final PartSyncCallbacks owner;
	
	ShowPageRunnable(PartSyncCallbacks owner, boolean useFirstPage) {
		this.owner = owner;
		this.useFirstPage = useFirstPage;
	}

	public void run() {
		if (useFirstPage)
			PropertyViewPart.getPageBook(owner.part).showPage(PropertyViewPart.getForm(owner.part));
		else	
			PropertyViewPart.getPageBook(owner.part).showPage(PropertyViewPart.getEmptyLabel(owner.part));
	}
}
