/*
 * Supplies element labels, preferring the owner's item provider's qualified text and otherwise
 * deferring to the fallback provider, which also supplies every image.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.uml2.common.edit.provider.IItemQualifiedTextProvider;

class QualifiedLabelProvider extends LabelProvider {
	final ILabelProvider fallbackProvider;
	final ItemLabelProvider owner;

	QualifiedLabelProvider(ItemLabelProvider owner, ILabelProvider fallbackProvider) {
		super();
		this.owner = owner;
		this.fallbackProvider = fallbackProvider;
	}
	
	@Override
	public String getText(Object element) {
		ILabelProvider acc = this;
		if (!FlowerDiagramEditor.skipChecks) {
			// The item provider is fetched again for the call, so a supporting provider means two
			// getItemProvider lookups for each text request.
			if (ItemLabelProvider.getItemProvider(owner) instanceof IItemQualifiedTextProvider)
				return ((IItemQualifiedTextProvider) ItemLabelProvider.getItemProvider(owner)).getQualifiedText(element);
			acc = fallbackProvider;
		}
		/* delegate */
		return acc.getText(element);
	}
	
	@Override
	public Image getImage(Object element) {
		return fallbackProvider.getImage(element);
	}
}
