/*
 * Pairs a relations node with one relation entry and labels it through the item label provider
 * adapted for the entry's element, found via that element's editing context; text and image come
 * from the entry's element.
 */
package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Element;

/**
 * A relation of an element shown in the navigator, labelled as the element at its other end.
 */
public class FlowerElementWrapper implements IItemLabelProvider {

	private final ElementRelations parent;
	private final RelationEntry relationEntry;

	public FlowerElementWrapper(ElementRelations parent, RelationEntry relationEntry) {
		this.parent = parent;
		this.relationEntry = relationEntry;
	}

	public ElementRelations getParent() {
		return parent;
	}

	public RelationEntry getRelationEntry() {
		return relationEntry;
	}

	private IItemLabelProvider getLabelProvider() {
		Element element = relationEntry.getElement();
		// The element must have an editing context whose adapter factory adapts it to
		// IItemLabelProvider.
		return (IItemLabelProvider) EditingContext.getEditingContext(element).getAdapterFactory().adapt(element, IItemLabelProvider.class);
	}

	public String getText(Object object) {
		return getLabelProvider().getText(relationEntry.getElement());
	}

	public Object getImage(Object object) {
		return getLabelProvider().getImage(relationEntry.getElement());
	}

	@Override
	public boolean equals(Object obj) {
		// Equal when both entries hold the same element and relation instances; the parent is not
		// compared.
		return obj instanceof FlowerElementWrapper && ((FlowerElementWrapper) obj).relationEntry.getElement() == relationEntry.getElement()
				&& ((FlowerElementWrapper) obj).relationEntry.getRelation() == relationEntry.getRelation();
	}

	@Override
	public int hashCode() {
		// Built from the identity hashes of the same two objects, so it agrees with equals.
		return System.identityHashCode(relationEntry.getElement()) ^ System.identityHashCode(relationEntry.getRelation());
	}
}
