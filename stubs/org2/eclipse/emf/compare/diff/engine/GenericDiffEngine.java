// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.engine;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org2.eclipse.emf.compare.diff.metamodel.DiffGroup;
import org2.eclipse.emf.compare.diff.metamodel.DiffModel;
import org2.eclipse.emf.compare.diff.metamodel.impl.DiffElementImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.ModelElementChangeRightTargetImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.ReferenceChangeImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.ReferenceChangeRightTargetImpl;
import org2.eclipse.emf.compare.diff.metamodel.impl.UpdateReferenceImpl;
import org2.eclipse.emf.compare.match.metamodel.Match2Elements;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.match.metamodel.UnmatchElement;

/**
 * Finds what the right model has and the left one lacks: elements, values of many-valued references and
 * values of single-valued references. These changes come from the right side, so they are remote. They are
 * grouped by their element of the right model.
 */
public class GenericDiffEngine {

	protected EcoreUtil.CrossReferencer matchCrossReferencer;

	private MatchModel match;

	private final Map<EObject, DiffGroup> groups = new LinkedHashMap<EObject, DiffGroup>();

	/**
	 * Unlike EMF Compare's GenericDiffEngine, this stub sets remote on every change it makes (see
	 * add), even when the match model compares only two sides.
	 */
	public DiffModel doDiff(MatchModel matchModel) {
		match = matchModel;
		matchCrossReferencer = createCrossReferencer(matchModel);
		groups.clear();
		for (UnmatchElement unmatched : matchModel.getUnmatchedElements()) {
			// Unmatched elements that are not remote produce no difference here, whereas EMF
			// Compare's engine also reports elements found only in the left model.
			if (unmatched.isRemote()) {
				ModelElementChangeRightTargetImpl change = new ModelElementChangeRightTargetImpl();
				EObject rightParent = unmatched.getElement().eContainer();
				change.setRightElement(unmatched.getElement());
				change.setLeftParent(getLeft(rightParent));
				add(rightParent, change);
			}
		}
		for (Iterator<EObject> it = matchModel.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof Match2Elements) {
				checkReferences((Match2Elements) object);
			}
		}
		DiffModel diff = new DiffModel();
		diff.getOwnedElements().addAll(groups.values());
		return diff;
	}

	protected EcoreUtil.CrossReferencer createCrossReferencer(EObject root) {
		return new EcoreUtil.CrossReferencer(root) {
			private static final long serialVersionUID = 1L;
			{
				crossReference();
			}
		};
	}

	protected void checkReferences(Match2Elements pair) {
		EObject left = pair.getLeftElement();
		EObject right = pair.getRightElement();
		// Only references are compared, so this stub never yields attribute changes, which EMF
		// Compare's engine does report.
		for (EReference reference : right.eClass().getEAllReferences()) {
			if (reference.isContainment() || reference.isContainer() || reference.isDerived() || reference.isTransient()
					|| !reference.isChangeable()) {
				continue;
			}
			if (reference.isMany()) {
				List<?> leftValues = (List<?>) left.eGet(reference);
				for (Object value : (List<?>) right.eGet(reference)) {
					EObject leftTarget = getLeft((EObject) value);
					if (leftTarget == null || !leftValues.contains(leftTarget)) {
						add(right, init(new ReferenceChangeRightTargetImpl(), pair, reference, leftTarget, (EObject) value));
					}
				}
			} else {
				EObject leftValue = (EObject) left.eGet(reference);
				EObject rightValue = (EObject) right.eGet(reference);
				EObject counterpart = getLeft(rightValue);
				if (counterpart != leftValue || rightValue != null && counterpart == null) {
					add(right, init(new UpdateReferenceImpl(), pair, reference, leftValue, rightValue));
				}
			}
		}
	}

	/**
	 * Returns the left counterpart of an element of the right model, the element itself when it lies outside
	 * the compared models, or null when it has no counterpart.
	 */
	protected EObject getLeft(EObject right) {
		if (right == null) {
			return null;
		}
		if (matchCrossReferencer.get(right) != null) {
			for (Setting setting : matchCrossReferencer.get(right)) {
				if (setting.getEObject() instanceof Match2Elements && setting.getEStructuralFeature().getName().equals("rightElement")) {
					return ((Match2Elements) setting.getEObject()).getLeftElement();
				}
			}
		}
		return EcoreUtil.isAncestor(match.getRightRoots(), right) ? null : right;
	}

	private ReferenceChangeImpl init(ReferenceChangeImpl change, Match2Elements pair, EReference reference, EObject leftTarget,
			EObject rightTarget) {
		change.setReference(reference);
		change.setLeftElement(pair.getLeftElement());
		change.setRightElement(pair.getRightElement());
		change.setLeftTarget(leftTarget);
		change.setRightTarget(rightTarget);
		return change;
	}

	private void add(EObject rightParent, DiffElementImpl change) {
		change.setRemote(true);
		DiffGroup group = groups.get(rightParent);
		if (group == null) {
			group = new DiffGroup();
			group.setRightParent(rightParent);
			groups.put(rightParent, group);
		}
		group.getSubDiffElements().add(change);
	}
}
