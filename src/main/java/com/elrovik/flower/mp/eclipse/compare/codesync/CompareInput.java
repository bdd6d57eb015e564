package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.emf.compare.diff.ChangeDiff;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

/**
 * The input of the code sync compare: a code sync element and the differences between it
 * (with its contents) and the model elements they stand for. Under a code sync element
 * that has no model element there is an {@link ElementDiff}, under one whose code changed
 * a {@link ChangeDiff}, under a dirty one a {@link DiffNode}; each element with
 * differences gets a {@link DiffGroup} in the group of its container.
 */
public class CompareInput implements ICompareInput {

	private final CodeSyncElement rootElement;

	private final DiffGroup root = new DiffGroup();

	private final List<ICompareInputChangeListener> listeners = new ArrayList<ICompareInputChangeListener>();

	public CompareInput(CodeSyncElement rootElement) {
		this.rootElement = rootElement;
		root.setElement(rootElement);
		addDifferences(rootElement, root);
	}

	private void addDifferences(CodeSyncElement element, DiffGroup group) {
		for (EObject child : element.eContents()) {
			if (!(child instanceof CodeSyncElement) || child == element.getOwnerElement()) {
				continue;
			}
			CodeSyncElement childElement = (CodeSyncElement) child;
			DiffGroup childGroup = new DiffGroup();
			childGroup.setElement(childElement);
			if (childElement.getOwnerElement() == null) {
				add(childGroup, new ElementDiff(), childElement);
			} else if (Boolean.TRUE.equals(childElement.eGet(CodeSyncMetamodelPackage.eINSTANCE.getSyncFlagFeature()))) {
				add(childGroup, new ChangeDiff(), childElement);
			}
			if (Boolean.TRUE.equals(childElement.eGet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty()))) {
				add(childGroup, new DiffNode(), childElement);
			}
			addDifferences(childElement, childGroup);
			if (!childGroup.getChildren().isEmpty()) {
				group.getChildren().add(childGroup);
			}
		}
	}

	private static void add(DiffGroup group, DiffElement difference, EObject element) {
		difference.setElement(element);
		group.getChildren().add(difference);
	}

	public CodeSyncElement getRootElement() {
		return rootElement;
	}

	public List<DiffElement> getDiffs() {
		return root.getChildren();
	}

	/**
	 * The elements of the differences resolved since the input was made.
	 */
	public List<EObject> getExclusions() {
		List<EObject> exclusions = new ArrayList<EObject>();
		for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
			DiffElement difference = (DiffElement) it.next();
			if (difference.getElement() != null && CodeSyncUtil.isResolved(difference, rootElement)) {
				exclusions.add(difference.getElement());
				exclusions.add(CodeSyncUtil.getLocalElement(difference));
			}
		}
		return exclusions;
	}

	public void addCompareInputChangeListener(ICompareInputChangeListener listener) {
		listeners.add(listener);
	}

	public void removeCompareInputChangeListener(ICompareInputChangeListener listener) {
		listeners.remove(listener);
	}

	public void copy(boolean leftToRight) {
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

	public int getKind() {
		return root.getChildren().isEmpty() ? Differencer.NO_CHANGE : Differencer.CHANGE;
	}

	public Image getImage() {
		return null;
	}

	public String getName() {
		return rootElement instanceof NamedElement ? ((NamedElement) rootElement).getName() : null;
	}
}
