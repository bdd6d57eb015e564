/*
 * Orders diagrams by their names by handing both names to CodeSyncComparator.compareNames, so the
 * ordering rules live there.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mediaprovider.CodeSyncComparator;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Comparator;

/** 
 * By name comparator
 */
class DiagramNameComparator implements Comparator<Diagram> {
	final DiagramSorter sorter;

	DiagramNameComparator(DiagramSorter sorter) {
		super();
		this.sorter = sorter;
	}

	/**
	 * Under the Comparator contract, a negative result puts d1 first.
	 */
	public int compare(Diagram d1, Diagram d2) {
		return CodeSyncComparator.compareNames(d1.getName(), d2.getName());
	}
}
