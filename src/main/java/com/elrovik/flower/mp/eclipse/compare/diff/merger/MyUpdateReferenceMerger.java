/*
 * Merges a remote change to a single-valued reference. The left target is mapped through
 * MyMergeService's resource helper, and the result replaces the named feature's value on the left
 * element. A FactoryException is logged, the default merge then runs, and undo always throws.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import org.eclipse.emf.ecore.EObject;

import org2.eclipse.emf.compare.EMFComparePlugin;
import org2.eclipse.emf.compare.FactoryException;
import org2.eclipse.emf.compare.diff.merge.DefaultMerger;
import org2.eclipse.emf.compare.diff.metamodel.UpdateReference;
import org2.eclipse.emf.compare.util.EFactory;

public class MyUpdateReferenceMerger extends DefaultMerger {

	@Override
	public void applyInOrigin() {
		UpdateReference ru = (UpdateReference)diff;

		if (ru.isRemote()) {
			EObject mine = ru.getLeftElement();
			EObject theirs = ru.getLeftTarget();	
			EObject newTheirs = MyMergeService.getEmfAddToResourceHelper().getCorresponding(theirs);
			try {
				// eSet overwrites whatever value the feature held before.
				EFactory.eSet(mine, ru.getReference().getName(), newTheirs);
			} catch (FactoryException ex) {
				EMFComparePlugin.log(ex, true);
			}
		}
		super.applyInOrigin();
	}
	private static final String undoErrorMessage = "".intern(); //$NON-NLS-1$
    @Override
    public void undoInTarget() {throw new IllegalArgumentException(undoErrorMessage);}
}
