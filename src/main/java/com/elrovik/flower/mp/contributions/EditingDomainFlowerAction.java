/*
 * Base for contributions that act through an EMF editing domain, with a helper that swaps wrapper
 * objects in a selection for the elements they wrap.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mediaprovider.FlowerElementWrapper;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public abstract class EditingDomainFlowerAction extends FlowerActionContribution {

	/** Replaces each wrapper in the selection with the element it stands for. */
	public static IStructuredSelection replaceVirtualElements(IStructuredSelection selection) {
		Object[] objects = selection.toArray();
		// Items that are not wrappers keep their position, so the new selection has the same size
		// and order.
		for(int j = 0; j<objects.length; j++) {
			if(objects[j] instanceof FlowerElementWrapper) {
				objects[j] = ((FlowerElementWrapper) objects[j]).getRelationEntry().getElement();
			}
		}
		return new StructuredSelection(objects);
	}
}
