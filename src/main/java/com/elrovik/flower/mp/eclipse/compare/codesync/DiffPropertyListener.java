/*
 * Passes a changed list of differences from property change events to the owning merge viewer's
 * updateDifferences. When CompareFlags.state is 0, only events with the stored property name are
 * handled, and their new value is forwarded.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Adapter for dynamic update of the compare viewer for changes in the list of differences.
 */
class DiffPropertyListener implements IPropertyChangeListener {

	/**
	 * Viewer that receives every update; set once in the constructor.
	 */
	final CodeSyncContentMergeViewer owner;
	
	DiffPropertyListener(CodeSyncContentMergeViewer owner) {
		this.owner = owner;
	}

	private static final String propertyName = decode(""); //$NON-NLS-1$
	
	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 36; break;
				case 1: key = 76; break;
				case 2: key = 83; break;
				case 3: key = 35; break;
				default: key = 79; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		Object changed = event.getProperty();
		// Events with any other property name are ignored, so they cause no update.
		if(CompareFlags.state == 0) {
			if(!((String) changed).equals(propertyName)) {
				return;
			}
			changed = event.getNewValue();
		}
		// Unchecked cast: a value that is not a List throws ClassCastException here, and element
		// types are only checked when they are used.
		List<DiffElement> differences = (List<DiffElement>) changed;
		owner.updateDifferences(differences);
	}	
}
