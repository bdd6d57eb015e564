/*
 * Sorts a copy of the diagram list with DiagramNameComparator, shows it in a single-selection
 * DiagramChooserDialog, and returns the chosen diagram or null.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.model.AdaptableList;

import com.elrovik.flower.mp.eclipse.AdapterProvider;
import com.elrovik.flower.mp.notation.Diagram;

/**
 * Lets the user choose one of the diagrams of a model, listed by name.
 */
public class DiagramSorter {

	public Diagram select(AdapterProvider provider, List<Diagram> diagrams) {
		// Sorting a copy leaves the caller's list in its own order.
		List<Diagram> sorted = new ArrayList<Diagram>(diagrams);
		Collections.sort(sorted, new DiagramNameComparator(this));
		DiagramChooserDialog dialog = new DiagramChooserDialog(this, new AdaptableList(sorted), provider);
		// Cancel, a closed dialog, or a null or empty result each give null; otherwise only the
		// first result is used.
		if (dialog.open() != Window.OK || dialog.getResult() == null || dialog.getResult().length == 0) {
			return null;
		}
		return (Diagram) dialog.getResult()[0];
	}
}
