package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Creates styles and finds the styles set on views.
 */
public class StyleFactory {

	public static Style createStyle(String name, String viewType, Object value) {
		Style style = (Style) NotationFactory.eINSTANCE.create(NotationPackage.eINSTANCE.getStyle());
		style.eSet(NotationPackage.eINSTANCE.getStyle_Name(), name);
		style.eSet(NotationPackage.eINSTANCE.getStyle_ViewType(), viewType);
		style.setWrappedValue(value);
		return style;
	}

	public static Style create(String name, String viewType, Object value) {
		return createStyle(name, viewType, value);
	}

	/**
	 * @return the style with the name and view type of the given one, set on the view itself; else null
	 */
	public static Style findStyle(Style style, View view) {
		for (Style own : view.getStyles()) {
			if (matches(own, style))
				return own;
		}
		return null;
	}

	public static Style attach(Style style, View view) {
		return findStyle(style, view);
	}

	public static Style resolveStyle(Style style, View view) {
		return findStyle(style, view);
	}

	/**
	 * @return the styles with the name and view type of the given one, set on the view and,
	 * if recursive, on the views it contains
	 */
	public static Collection<Style> findStyles(Style style, View view, boolean recursive) {
		List<Style> result = new ArrayList<Style>();
		collectStyles(style, view, recursive, result);
		return result;
	}

	private static void collectStyles(Style style, View view, boolean recursive, List<Style> result) {
		Style own = findStyle(style, view);
		if (own != null)
			result.add(own);
		if (recursive) {
			for (View child : view.getAllChildren())
				collectStyles(style, child, true, result);
		}
	}

	private static boolean matches(Style style, Style other) {
		return Objects.equals(style.getName(), other.getName()) && Objects.equals(style.getViewType(), other.getViewType());
	}
}
