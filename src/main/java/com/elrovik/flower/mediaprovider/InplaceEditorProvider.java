/*
 * Contract exposing a category number, a comparison of two objects, and whether natural ordering
 * is kept.
 */
package com.elrovik.flower.mediaprovider;

public interface InplaceEditorProvider {

	int getCategory();
	
	int compare(Object o1, Object o2);
	
	boolean preserveNaturalOrdering();
	
}
