/*
 * Declares access to a NameIndex. The index records resource sets and looks up named elements by
 * exact name across all contents of every recorded set.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.uml2.uml.NamedElement;

/**
 * A metamodel contribution that finds the model elements by name.
 */
public interface ClassMetamodel {

	NameIndex getNameIndex();

	/**
	 * The named elements of the models it was given, by name.
	 */
	public static class NameIndex {

		/**
		 * Weak keys let a resource set drop out once nothing else holds it. The value only marks
		 * presence, so adding the same set twice keeps one entry.
		 */
		private final Map<ResourceSet, Boolean> resourceSets = Collections.synchronizedMap(new WeakHashMap<ResourceSet, Boolean>());

		public void add(ResourceSet resourceSet) {
			resourceSets.put(resourceSet, Boolean.TRUE);
		}

		public List<NamedElement> getElements(String name) {
			List<NamedElement> elements = new ArrayList<NamedElement>();
			List<ResourceSet> sets;
			// The key set is copied under the map's lock, as iterating a synchronized map's view
			// requires; the slow walk over the contents then runs without the lock.
			synchronized (resourceSets) {
				sets = new ArrayList<ResourceSet>(resourceSets.keySet());
			}
			for (ResourceSet resourceSet : sets)
				for (Iterator<?> it = resourceSet.getAllContents(); it.hasNext();) {
					Object element = it.next();
					// A null name matches nothing, and the comparison is case-sensitive. Results
					// follow traversal order and may hold several elements with the same name.
					if (element instanceof NamedElement && name != null && name.equals(((NamedElement) element).getName()))
						elements.add((NamedElement) element);
				}
			return elements;
		}
	}
}
