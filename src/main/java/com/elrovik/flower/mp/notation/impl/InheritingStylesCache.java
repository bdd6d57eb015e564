/*
 * An adapter on a view that memoizes style lookups, keyed by the default style object. getStyle
 * walks from the view up through its containing views and returns the first style whose name and
 * view type both equal those of the default. If none matches, it returns the default. forView
 * finds the cache among a view's adapters and returns null when none is attached.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Caches the inheriting styles of a view; a change of the styles or children of the view
 * clears the caches of the view and of the views it contains.
 */
public class InheritingStylesCache extends AdapterImpl {

	private Map<Style, Style> styles = new HashMap<Style, Style>();

	public static InheritingStylesCache forView(View view) {
		for (Object adapter : view.eAdapters()) {
			if (adapter instanceof InheritingStylesCache)
				return (InheritingStylesCache) adapter;
		}
		return null;
	}

	public Style getStyle(Style defaultStyle) {
		Style style = styles.get(defaultStyle);
		if (style == null) {
			// On a miss, the result is stored, even when it is the fallback default.
			style = findStyle((View) getTarget(), defaultStyle);
			styles.put(defaultStyle, style);
		}
		return style;
	}

	private static Style findStyle(View view, Style defaultStyle) {
		// The walk stops at the first container that is not a View, and the nearest view wins: a
		// match on a node beats one on its diagram.
		for (EObject container = view; container instanceof View; container = container.eContainer()) {
			for (Style style : ((View) container).getStyles()) {
				if (Objects.equals(style.getName(), defaultStyle.getName()) && Objects.equals(style.getViewType(), defaultStyle.getViewType()))
					return style;
			}
		}
		return defaultStyle;
	}

	public void clear() {
		styles.clear();
	}

	@Override
	public void notifyChanged(Notification msg) {
		// Only containment changes clear the cache, such as adding or removing a style or a child.
		// The whole subtree is cleared as well, because nested views may have inherited from this
		// one.
		if (msg.getFeature() instanceof EReference && ((EReference) msg.getFeature()).isContainment()) {
			clear();
			for (Iterator<EObject> it = ((View) getTarget()).eAllContents(); it.hasNext();) {
				EObject child = it.next();
				if (child instanceof View)
					((View) child).clearCachedInheritingStyles();
			}
		}
	}

}
