package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;

/**
 * Which differences the code sync compare shows, and where.
 */
public class CodeSyncDiffUtils {

	public static boolean isExcluded(Object data, Object exclusions) {
		return exclusions instanceof Collection<?> && ((Collection<?>) exclusions).contains(data);
	}

	/**
	 * Whether the group has differences of its own, not only groups.
	 */
	public static boolean isDisplayed(DiffGroup group) {
		for (DiffElement child : group.getChildren()) {
			if (!(child instanceof DiffGroup)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The differences of the element in the input of the compare viewer, shown beside its features.
	 */
	public static Collection<DiffElement> getAdditionalChildren(EObject element) {
		List<DiffElement> result = new ArrayList<DiffElement>();
		Viewer viewer = CodeSyncManager.getInstance().getViewer();
		if (viewer != null && viewer.getInput() instanceof CompareInput) {
			addDifferences(((CompareInput) viewer.getInput()).getDiffs(), element, result);
		}
		return result;
	}

	private static void addDifferences(List<DiffElement> differences, EObject element, List<DiffElement> result) {
		for (DiffElement difference : differences) {
			if (difference instanceof DiffGroup) {
				addDifferences(((DiffGroup) difference).getChildren(), element, result);
			} else if (difference.getElement() == element) {
				result.add(difference);
			}
		}
	}
}
