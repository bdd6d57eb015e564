/*
 * Two-level index from a key object to the set of related objects recorded for each change
 * handler.
 */
package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class Collector extends HashMap<EObject, HashMap<ChangeHandler, Set<EObject>>> {
	public void addRelation(EObject key, ChangeHandler handler, EObject related) {
		HashMap<ChangeHandler, Set<EObject>> handlers = get(key);
		// An existing key reuses its handler map; an unseen key gets a new map holding a
		// one-element set. Adding the same related object twice keeps a single copy because the
		// sets are HashSets.
		if (handlers != null) {
			Set<EObject> relatedSet = handlers.get(handler);
			if (relatedSet == null) {
				relatedSet = new HashSet<>();
				relatedSet.add(related);
				handlers.put(handler, relatedSet);
			} else {
				relatedSet.add(related);
			}
			return;
		}

		handlers = new HashMap<>();
		Set<EObject> relatedSet = new HashSet<>();
		relatedSet.add(related);
		handlers.put(handler, relatedSet);
		put(key, handlers);
	}
}
