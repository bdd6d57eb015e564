/*
 * Merges a remote element added on the right side into the left model. The right element is copied
 * through the shared copier from MyMergeService. Every ReferenceChangeRightTarget in the same diff
 * model that points at that element is then given the copy as its left target. The default merge
 * runs afterwards, and undo always throws.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import com.elrovik.flower.mp.eclipse.compare.diff.merger.oldcopier.CopierAndAdder;
import com.elrovik.flower.mp.eclipse.compare.diff.merger.oldcopier.CopyUtils;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

import org2.eclipse.emf.compare.diff.merge.DefaultMerger;
import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.ModelElementChangeRightTarget;
import org2.eclipse.emf.compare.diff.metamodel.ReferenceChangeRightTarget;

public class MyModelElementChangeRightTargetMerger extends DefaultMerger {

	@Override
	public void applyInOrigin() {
		org2.eclipse.emf.compare.diff.metamodel.ModelElementChangeRightTarget mTarget = (ModelElementChangeRightTarget) diff;

		if (mTarget.isRemote()) {
			EObject e = mTarget.getRightElement();

			// first copy element
			CopierAndAdder cpaa = MyMergeService.getCopierAndAdder();
			// The copier records the original-to-copy mapping, which cpaa.get(e) reads back below.
			CopyUtils.copy(Collections.singleton(e), cpaa, MyMergeService.getEmfCompareXMIIDProvider());

			// now make changes in containing diff model that reference the old element to reference the new one
			for (Iterator<EObject> iter = getDiffModel().eAllContents(); iter.hasNext();) {
				// Every object in the diff model is cast to DiffElement, so any other content type
				// would throw ClassCastException.
				DiffElement de = (DiffElement) iter.next();
				if (de instanceof ReferenceChangeRightTarget) {
					ReferenceChangeRightTarget rctrt = (ReferenceChangeRightTarget)de;
					EObject rc = rctrt.getRightElement();
					if (rc != null && rc.equals(e)) {
						// Later reference merges then link to the left-side copy instead of the
						// right-side original.
						rctrt.setLeftTarget(cpaa.get(e));
					}
				}
			}
		}
		// Runs for local diffs too, after the remote-only work above.
		super.applyInOrigin();
	}
	private static final String undoErrorMessage = "".intern(); //$NON-NLS-1$
    @Override
    public void undoInTarget() {throw new IllegalArgumentException(undoErrorMessage);}
}
