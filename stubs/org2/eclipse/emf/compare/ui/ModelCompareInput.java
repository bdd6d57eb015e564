// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.DiffGroup;

/**
 * Compare input holding a match model and a diff model (or their resource-set forms).
 */
public class ModelCompareInput implements ICompareInput {

	private final EObject match;

	private final EObject diff;

	private List<DiffElement> diffList;

	private final List<ICompareInputChangeListener> inputChangeListeners = new ArrayList<ICompareInputChangeListener>();

	public ModelCompareInput(EObject match, EObject diff) {
		this.match = match;
		this.diff = diff;
	}

	public Object getDiff() {
		return diff;
	}

	public Object getMatch() {
		return match;
	}

	/** The differences still in the diff model, without their groups. */
	public List<DiffElement> getDiffList() {
		if (diffList == null) {
			diffList = new ArrayList<DiffElement>();
			for (Iterator<EObject> it = diff.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof DiffElement && !(object instanceof DiffGroup)) {
					diffList.add((DiffElement) object);
				}
			}
		}
		return diffList;
	}

	public void addCompareInputChangeListener(ICompareInputChangeListener listener) {
		inputChangeListeners.add(listener);
	}

	public void removeCompareInputChangeListener(ICompareInputChangeListener listener) {
		inputChangeListeners.remove(listener);
	}

	/**
	 * Always throws, unlike EMF Compare's ModelCompareInput, which merges every difference in the
	 * given direction.
	 */
	public void copy(boolean leftToRight) {
		throw new UnsupportedOperationException();
	}

	public ITypedElement getAncestor() {
		return null;
	}

	public ITypedElement getLeft() {
		return null;
	}

	public ITypedElement getRight() {
		return null;
	}

	public Image getImage() {
		return null;
	}

	public int getKind() {
		return Differencer.CHANGE;
	}

	public String getName() {
		return null;
	}
}
