/*
 * Orders non-empty lists by their first element, which must be a String.
 */
package com.elrovik.flower.mediaprovider;

import java.util.Comparator;
import java.util.List;

final class ListFirstElementComparator implements Comparator<Object> {
	
	public int compare(Object u1, Object u2) {
		List l1=(List) u1; 
		List l2=(List) u2;
		return ((String)l1.get(0)).compareTo((String)l2.get(0));
	}
}
