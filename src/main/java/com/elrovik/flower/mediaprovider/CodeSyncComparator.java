/*
 * Static name comparison for sorting: two resources by their names, anything else by its name as a
 * named element or null, case ignored.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.core.resources.IResource;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Orders model elements, and resources, by name, ignoring case; unnamed elements come first.
 */
public class CodeSyncComparator {

	public static int compare(Object o1, Object o2) {
		if (o1 instanceof IResource && o2 instanceof IResource)
			return compareNames(((IResource) o1).getName(), ((IResource) o2).getName());
		return compareNames(o1 instanceof NamedElement ? ((NamedElement) o1).getName() : null,
				o2 instanceof NamedElement ? ((NamedElement) o2).getName() : null);
	}

	public void reset() {
	}

	public static int compareNames(String name1, String name2) {
		// A null name sorts before any name, so (null, "a") gives -1; two nulls are equal.
		if (name1 == null)
			return name2 == null ? 0 : -1;
		if (name2 == null)
			return 1;
		return name1.compareToIgnoreCase(name2);
	}
}
