// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

import org2.eclipse.emf.compare.match.metamodel.Match2Elements;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.match.metamodel.UnmatchElement;

/**
 * Pairs the elements of two models: children of matched parents are paired by XMI id, then by name, then by
 * position among the unnamed ones; they must have the same EClass and containing feature.
 */
public class GenericMatchEngine {

	private static final int BY_ID = 0;

	private static final int BY_NAME = 1;

	private static final int BY_POSITION = 2;

	/**
	 * Takes no options map, unlike EMF Compare's resourceMatch and contentMatch, so settings such
	 * as ignoring XMI ids can't be passed, and there is no three-way form with an ancestor.
	 */
	public MatchModel resourceMatch(Resource left, Resource right) {
		return contentMatch(left.getContents(), right.getContents());
	}

	public MatchModel contentMatch(List<EObject> leftRoots, List<EObject> rightRoots) {
		MatchModel match = new MatchModel();
		match.getLeftRoots().addAll(leftRoots);
		match.getRightRoots().addAll(rightRoots);
		matchChildren(leftRoots, rightRoots, match.getMatchedElements());
		EcoreUtil.CrossReferencer matched = createCrossReferencer(match);
		addUnmatched(match, leftRoots, matched, false);
		addUnmatched(match, rightRoots, matched, true);
		return match;
	}

	protected EcoreUtil.CrossReferencer createCrossReferencer(EObject root) {
		return new EcoreUtil.CrossReferencer(root) {
			private static final long serialVersionUID = 1L;
			{
				crossReference();
			}
		};
	}

	/**
	 * Pairs only on equal ids, equal names or position among unnamed elements, while EMF Compare's
	 * GenericMatchEngine scores candidates by name, content, type and relation similarity.
	 */
	protected void matchChildren(List<EObject> left, List<EObject> right, List<Match2Elements> matches) {
		List<EObject> rest = new ArrayList<EObject>(right);
		Map<EObject, EObject> pairs = new LinkedHashMap<EObject, EObject>();
		for (int level = BY_ID; level <= BY_POSITION; level++) {
			for (EObject leftChild : left) {
				if (pairs.containsKey(leftChild)) {
					continue;
				}
				for (Iterator<EObject> it = rest.iterator(); it.hasNext();) {
					EObject rightChild = it.next();
					if (isSimilar(leftChild, rightChild, level)) {
						pairs.put(leftChild, rightChild);
						it.remove();
						break;
					}
				}
			}
		}
		for (EObject leftChild : left) {
			EObject rightChild = pairs.get(leftChild);
			if (rightChild != null) {
				Match2Elements match = new Match2Elements();
				match.setLeftElement(leftChild);
				match.setRightElement(rightChild);
				matches.add(match);
				matchChildren(leftChild.eContents(), rightChild.eContents(), match.getSubMatchElements());
			}
		}
	}

	protected boolean isSimilar(EObject left, EObject right, int level) {
		if (left.eClass() != right.eClass() || left.eContainingFeature() != right.eContainingFeature()) {
			return false;
		}
		String leftId = getId(left);
		String rightId = getId(right);
		if (level == BY_ID) {
			return leftId != null && leftId.equals(rightId);
		}
		if (leftId != null && rightId != null) {
			return false;
		}
		String leftName = getName(left);
		String rightName = getName(right);
		if (level == BY_NAME) {
			return leftName != null && leftName.equals(rightName);
		}
		return leftName == null && rightName == null;
	}

	protected String getId(EObject object) {
		if (object.eResource() instanceof XMLResource) {
			String id = ((XMLResource) object.eResource()).getID(object);
			if (id != null) {
				return id;
			}
		}
		return EcoreUtil.getID(object);
	}

	protected String getName(EObject object) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature("name");
		if (feature instanceof EAttribute && !feature.isMany()) {
			Object name = object.eGet(feature);
			return name == null ? null : name.toString();
		}
		return null;
	}

	private void addUnmatched(MatchModel match, List<EObject> objects, EcoreUtil.CrossReferencer matched, boolean remote) {
		for (EObject object : objects) {
			if (isMatched(object, matched)) {
				addUnmatched(match, object.eContents(), matched, remote);
			} else {
				UnmatchElement unmatched = new UnmatchElement();
				unmatched.setElement(object);
				unmatched.setRemote(remote);
				match.getUnmatchedElements().add(unmatched);
			}
		}
	}

	private boolean isMatched(EObject object, EcoreUtil.CrossReferencer matched) {
		if (matched.get(object) != null) {
			for (Setting setting : matched.get(object)) {
				if (setting.getEObject() instanceof Match2Elements) {
					return true;
				}
			}
		}
		return false;
	}
}
