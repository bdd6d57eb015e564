package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

/**
 * The figures a difference group is labelled with.
 */
public class DiffHelper {

	/**
	 * Whether the element of the group is not known yet.
	 */
	public static boolean isPending(DiffGroup group) {
		return group.getElement() == null;
	}

	/**
	 * The number of differences under the group, its subgroups' included.
	 */
	public static int getCount(DiffGroup group) {
		int count = 0;
		for (DiffElement child : group.getChildren()) {
			count += child instanceof DiffGroup ? getCount((DiffGroup) child) : 1;
		}
		return count;
	}

	/**
	 * Whether the code of the group's element changed.
	 */
	public static boolean isFlagged(DiffGroup group) {
		return group.getElement() != null && group.getElement().eClass().getEAllStructuralFeatures().contains(CodeSyncMetamodelPackage.eINSTANCE.getSyncFlagFeature())
				&& Boolean.TRUE.equals(group.getElement().eGet(CodeSyncMetamodelPackage.eINSTANCE.getSyncFlagFeature()));
	}

	/**
	 * The position of the group in its group.
	 */
	public static int getIndex(DiffGroup group) {
		return group.eContainer() instanceof DiffGroup ? ((DiffGroup) group.eContainer()).getChildren().indexOf(group) : 0;
	}

	/**
	 * The image with a warning overlay, for a proxy element.
	 */
	public static Object decorate(ComposedImage image) {
		List<Object> images = new ArrayList<Object>(image.getImages());
		images.add(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_WARNING));
		return new ComposedImage(images);
	}
}
