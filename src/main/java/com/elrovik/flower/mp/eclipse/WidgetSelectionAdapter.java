/*
 * Clears a file-selection page's selected file to null and then closes the page. A selection event
 * on the widget therefore ends the page with no file chosen.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class WidgetSelectionAdapter extends SelectionAdapter{

	public void widgetSelected(SelectionEvent selectEvent) {
		FileSelectionPage.setSelectedFile(fileSelection, null);
		fileSelection.close();
	}
	
	WidgetSelectionAdapter(FileSelectionPage fileSelection){
		this.fileSelection = fileSelection;
	}
	final FileSelectionPage fileSelection;
}
