/*
 * Feeds a two-way comparison: no common ancestor is supplied, and the same input object is handed
 * to both the left and the right side.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.CompareConfiguration;

public class CompareContentProvider extends com.elrovik.emf.compare.ui.CompareContentProvider {

	public CompareContentProvider(CompareConfiguration cc) {
		super(cc);
	}

	@Override
	public Object getAncestorContent(Object input) {
		return null;
	}

	@Override
	public Object getLeftContent(Object input) {
		return input;
	}

	@Override
	public Object getRightContent(Object input) {
		return input;
	}
}
