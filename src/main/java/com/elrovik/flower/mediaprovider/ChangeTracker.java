package com.elrovik.flower.mediaprovider;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Records, for one model change, the elements whose handler must check them again and the
 * changed elements that caused it.
 */
public class ChangeTracker {

	private Map<EObject, ChangeHandler> handlers = new LinkedHashMap<EObject, ChangeHandler>();
	private Map<EObject, Set<EObject>> changes = new LinkedHashMap<EObject, Set<EObject>>();

	public void track(EObject element, ChangeHandler handler, EObject changed) {
		handlers.put(element, handler);
		Set<EObject> set = changes.get(element);
		if (set == null)
			changes.put(element, set = new LinkedHashSet<EObject>());
		set.add(changed);
	}

	public Map<EObject, ChangeHandler> getTrackedElements() {
		return handlers;
	}

	public Set<EObject> getChanges(EObject element) {
		return changes.get(element);
	}
}
