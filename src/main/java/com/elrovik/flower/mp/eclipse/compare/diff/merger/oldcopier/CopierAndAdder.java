/*
 * Builds a map from the right element to the left element of every Match2Elements in the match
 * models, and acts as a copier whose lookups fall back to that map. A remote element therefore
 * resolves first to its copy and then to its match. add places a copy under the local counterpart
 * of its original's container, at the original's index. When the original has no container, add
 * puts the copy at the root of the first left resource instead.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger.oldcopier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org2.eclipse.emf.compare.match.metamodel.Match2Elements;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.match.metamodel.MatchResourceSet;

/**
 * Maps remote (right) elements to their copies in the local (left) model, and adds each copy under the local
 * counterpart of its original's container.
 */
public class CopierAndAdder extends EcoreUtil.Copier {
	private static final long serialVersionUID = 1L;

	/**
	 * Right element to left element, filled once by the constructor; a later pair with the same
	 * right element replaces an earlier one.
	 */
	private final Map<EObject, EObject> matched = new HashMap<EObject, EObject>();

	/**
	 * Resource of the first left root found; it receives copies of uncontained originals and stays
	 * null when no model has left roots.
	 */
	private Resource leftResource;

	public CopierAndAdder(Object match) {
		List<MatchModel> models = new ArrayList<MatchModel>();
		if (match instanceof MatchModel) {
			models.add((MatchModel) match);
		} else if (match instanceof MatchResourceSet) {
			models.addAll(((MatchResourceSet) match).getMatchModels());
		}
		for (MatchModel model : models) {
			// Only the first model with left roots sets the resource; later models leave it as it
			// is.
			if (leftResource == null && !model.getLeftRoots().isEmpty()) {
				leftResource = model.getLeftRoots().get(0).eResource();
			}
			for (Iterator<EObject> it = model.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof Match2Elements) {
					matched.put(((Match2Elements) object).getRightElement(), ((Match2Elements) object).getLeftElement());
				}
			}
		}
	}

	/** The local element for a remote one: its copy, its match, or the element itself. */
	public EObject getCorresponding(EObject remote) {
		EObject local = findLocal(remote);
		return local == null ? remote : local;
	}

	EObject findLocal(Object remote) {
		EObject copy = get(remote);
		// A copy made by this copier takes precedence over a match; the result is null when the
		// element is neither copied nor matched.
		return copy == null ? matched.get(remote) : copy;
	}

	@SuppressWarnings("unchecked")
	void add(EObject original, EObject copy) {
		EObject parent = original.eContainer();
		if (parent == null) {
			if (leftResource != null) {
				leftResource.getContents().add(copy);
			}
			return;
		}
		EObject localParent = findLocal(parent);
		EReference feature = original.eContainmentFeature();
		// A container with no local counterpart leaves the copy unattached.
		if (localParent == null) {
			return;
		}
		if (feature.isMany()) {
			List<EObject> values = (List<EObject>) localParent.eGet(feature);
			int index = ((List<EObject>) parent.eGet(feature)).indexOf(original);
			// The index is clamped to the local list size, so an original at index 5 whose local
			// parent holds 3 values is appended at index 3.
			values.add(Math.min(index, values.size()), copy);
		} else {
			localParent.eSet(feature, copy);
		}
	}
}
