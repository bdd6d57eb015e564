// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.merge;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.DiffGroup;
import org2.eclipse.emf.compare.diff.metamodel.DiffModel;

/**
 * Base merger: once a difference is merged it leaves the diff model, and so do the groups it leaves empty.
 */
public class DefaultMerger implements IMerger {

	protected DiffElement diff;

	public void setDiffElement(DiffElement element) {
		diff = element;
	}

	public void applyInOrigin() {
		removeFromContainer(diff);
	}

	public void undoInTarget() {
		removeFromContainer(diff);
	}

	protected DiffModel getDiffModel() {
		EObject container = diff;
		while (container != null && !(container instanceof DiffModel)) {
			container = container.eContainer();
		}
		return (DiffModel) container;
	}

	protected void removeFromContainer(DiffElement element) {
		EObject parent = element.eContainer();
		EcoreUtil.remove(element);
		while (parent instanceof DiffGroup && ((DiffGroup) parent).getSubDiffElements().isEmpty()) {
			EObject next = parent.eContainer();
			EcoreUtil.remove(parent);
			parent = next;
		}
	}
}
