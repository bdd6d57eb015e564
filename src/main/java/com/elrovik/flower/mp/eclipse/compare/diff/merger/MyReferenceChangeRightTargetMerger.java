/*
 * Merges a remote addition to a many-valued reference. The right target is mapped to its left-side
 * counterpart through MyMergeService's resource helper. That counterpart is appended to the named
 * feature of the left element. A FactoryException is logged and the default merge still runs,
 * while undo always throws.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

import org2.eclipse.emf.compare.EMFComparePlugin;
import org2.eclipse.emf.compare.FactoryException;
import org2.eclipse.emf.compare.diff.merge.DefaultMerger;
import org2.eclipse.emf.compare.diff.metamodel.ReferenceChangeRightTarget;
import org2.eclipse.emf.compare.util.EFactory;

public class MyReferenceChangeRightTargetMerger extends DefaultMerger {

	@SuppressWarnings("unchecked")
	@Override
	public void applyInOrigin() {
		ReferenceChangeRightTarget ru = (ReferenceChangeRightTarget)diff;

		if (ru.isRemote()) {
			EObject mine = ru.getLeftElement();
			EObject theirs = ru.getRightTarget();	
			EObject newTheirs = MyMergeService.getEmfAddToResourceHelper().getCorresponding(theirs);
			try {
				// The feature is read by name and cast to a collection, so a single-valued
				// reference would throw ClassCastException.
				Object value = EFactory.eGet(mine, ru.getReference().getName());
				((Collection<EObject>)value).add(newTheirs);
			} catch (FactoryException ex) {
				// Logged rather than rethrown, so super.applyInOrigin still runs.
				EMFComparePlugin.log(ex, true);
			}
		}
		super.applyInOrigin();
	}
	private static final String undoErrorMessage = "".intern(); //$NON-NLS-1$
    @Override
    public void undoInTarget() {throw new IllegalArgumentException(undoErrorMessage);}
}
