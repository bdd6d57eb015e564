package com.elrovik.flower.mp.notation;

import com.elrovik.flower.mp.notation.impl.InheritingStylesCache;
import com.elrovik.flower.mp.viewdescriptor.ViewAdapter;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

/**
 * A diagram view. Its features are reached reflectively, so that the views that are
 * UML packageable elements (diagrams) share this code with the others.
 */
@SuppressWarnings("unchecked")
public interface View extends Element, NestingLevelProvider {

	default String getViewType() {
		return (String) eGet(NotationPackage.Literals.VIEW__VIEW_TYPE);
	}

	default void setViewType(String value) {
		eSet(NotationPackage.Literals.VIEW__VIEW_TYPE, value);
	}

	default Element getRefElement() {
		return (Element) eGet(NotationPackage.Literals.VIEW__REF_ELEMENT);
	}

	/**
	 * The notify adapter is detached from the old ref element and attached to the new one.
	 */
	default void setRefElement(Element value) {
		eSet(NotationPackage.Literals.VIEW__REF_ELEMENT, value);
	}

	default EList<Node> getPersistentChildren() {
		return (EList<Node>) eGet(NotationPackage.Literals.VIEW__PERSISTENT_CHILDREN);
	}

	/**
	 * The persistent children followed by the transient ones.
	 */
	default EList<Node> getAllChildren() {
		EList<Node> children = new BasicEList<Node>(getPersistentChildren());
		children.addAll((EList<Node>) eGet(NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN));
		return ECollections.unmodifiableEList(children);
	}

	default EList<Style> getStyles() {
		return (EList<Style>) eGet(NotationPackage.Literals.VIEW__STYLES);
	}

	default Object getViewDetails() {
		return eGet(NotationPackage.Literals.VIEW__VIEW_DETAILS);
	}

	default void setViewDetails(Object value) {
		eSet(NotationPackage.Literals.VIEW__VIEW_DETAILS, value);
	}

	default boolean isTransientChild() {
		return (Boolean) eGet(NotationPackage.Literals.VIEW__TRANSIENT_CHILD);
	}

	default void setIsTransientChild(boolean value) {
		eSet(NotationPackage.Literals.VIEW__TRANSIENT_CHILD, value);
	}

	default void setWasTransientChild(boolean value) {
		eSet(NotationPackage.Literals.VIEW__WAS_TRANSIENT_CHILD, value);
	}

	default String getLabel() {
		Element refElement = getRefElement();
		return refElement instanceof NamedElement ? ((NamedElement) refElement).getLabel() : getViewType();
	}

	/**
	 * The view adapter of this view, among the adapters of the view.
	 */
	default ViewAdapter getNotifyAdapter() {
		for (Adapter adapter : eAdapters()) {
			if (adapter instanceof ViewAdapter && ((ViewAdapter) adapter).getView() == this)
				return (ViewAdapter) adapter;
		}
		return null;
	}

	/**
	 * The style having the name and view type of the default style, set on this view or
	 * on the nearest containing view; else the default style.
	 */
	default Style getCachedInheritingStyle(Style defaultStyle) {
		return InheritingStylesCache.forView(this).getStyle(defaultStyle);
	}

	default void clearCachedInheritingStyles() {
		InheritingStylesCache.forView(this).clear();
	}

	default int getNestingLevel() {
		return eContainer() instanceof View ? ((View) eContainer()).getNestingLevel() + 1 : 0;
	}

}
