/*
 * Orders navigator elements with CodeSyncComparator and calls reset on the comparator field after
 * every single comparison and after every full sort.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mediaprovider.CodeSyncComparator;

import java.text.Collator;
import java.util.Arrays;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class NavigatorSorter extends ViewerSorter {

	/**
	 * Shared by compare and sort, and reset after each use of either.
	 */
	protected CodeSyncComparator comparator = new CodeSyncComparator();

	public NavigatorSorter() {

		super();
	}

	public NavigatorSorter(Collator arg0) {

		super(arg0);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		// The result is captured before reset, so reset cannot change the value returned.
		int result = comparator.compare(e1, e2);
		comparator.reset();
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ViewerSorter#sort(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object[])
	 */
	public void sort(Viewer viewer, Object[] elements) {
		// The array is ordered through the CodeSyncComparator::compare reference, not through the
		// comparator field; the field is still reset once afterwards.
		Arrays.sort(elements, CodeSyncComparator::compare);
		comparator.reset();
	}

}
