/*
 * Offers static helpers that give EMF objects a display text and image through one shared, lazily
 * built AdapterFactoryLabelProvider. Other helpers unwrap diff or match elements to their model
 * element, or read a named feature through EObjectUtil, falling back to a second feature name when
 * the first yields null.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

import com.elrovik.emf.compare.CompareItemProviders;
import com.elrovik.emf.compare.EObjectUtil;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.match.metamodel.MatchElement;

public final class LabelProviderUtil {
	/**
	 * Built on the first getImage2 or getText2 call and shared by all later calls.
	 */
	private static AdapterFactoryLabelProvider labelProvider;

	private LabelProviderUtil() {
	}

	public static Image getImage2(EObject object) {
	    return getLabelProvider().getImage(object);
	}

	public static String getText2(EObject object) {
	    String text = getLabelProvider().getText(object);
	    // A null or empty label is replaced by a fallback message, so callers never get blank
	    // text.
	    if (text == null || "".equals(text)) {
	        text = Node2.getString(strings[2]);
	    }
	    return text;
	}
	
	/**
	 * Other object types, including null, give null.
	 */
	public static EObject getSourceObject(EObject object) {
		if (object instanceof DiffElement) {
			return ((DiffElement) object).getElement();
		} else if(object instanceof MatchElement) {
			return ((MatchElement) object).getElement();
		} else {
			return null;
		}
	}
	
	public static EObject getContainer(EObject object) {
		// The feature named by strings[1] wins; strings[0] is read only when it yields null.
		EObject result = (EObject) EObjectUtil.getValue(object, strings[1]);
		if(result != null) {
			return result;
		} else {
			return (EObject) EObjectUtil.getValue(object, strings[0]);
		}
	}
	
	public static EObject getTarget(EObject object) {
		// Same fallback order: strings[3] first, then strings[4].
		EObject result = (EObject) EObjectUtil.getValue(object, strings[3]);
		if(result != null) {
			return result;
		} else {
			return (EObject) EObjectUtil.getValue(object, strings[4]);
		}
	}

	private static AdapterFactoryLabelProvider getLabelProvider() {
		if (labelProvider == null) {
		    labelProvider = new AdapterFactoryLabelProvider(CompareItemProviders.getAdapterFactory());
		}
		return labelProvider;
	}

	public static boolean active;

	private static final String[] strings;

	static {
		// Five entries, each decoded by an XOR pass with a key cycling every five characters.
		String[] result = new String[5];
		char[] chars0 = "".toCharArray();
		for (int i = 0, length = chars0.length; length > i; ++i) {
			chars0[i] = (char) (chars0[i] ^ (i % 5 == 0 ? 'S' : i % 5 == 1 ? 'L'
					: i % 5 == 2 ? '\023' : i % 5 == 3 ? 'c' : 'Z'));
		}
		result[0] = new String(chars0).intern();

		char[] chars1 = "".toCharArray();
		for (int i = 0, length = chars1.length; length > i; ++i) {
			chars1[i] = (char) (chars1[i] ^ (i % 5 == 0 ? 'S' : i % 5 == 1 ? 'L'
					: i % 5 == 2 ? '\023' : i % 5 == 3 ? 'c' : 'Z'));
		}
		result[1] = new String(chars1).intern();

		char[] chars2 = "".toCharArray();
		for (int i = 0, length = chars2.length; length > i; ++i) {
			chars2[i] = (char) (chars2[i] ^ (i % 5 == 0 ? 'S' : i % 5 == 1 ? 'L'
					: i % 5 == 2 ? '\023' : i % 5 == 3 ? 'c' : 'Z'));
		}
		result[2] = new String(chars2).intern();

		char[] chars3 = "".toCharArray();
		for (int i = 0, length = chars3.length; length > i; ++i) {
			chars3[i] = (char) (chars3[i] ^ (i % 5 == 0 ? 'S' : i % 5 == 1 ? 'L'
					: i % 5 == 2 ? '\023' : i % 5 == 3 ? 'c' : 'Z'));
		}
		result[3] = new String(chars3).intern();

		char[] chars4 = "".toCharArray();
		for (int i = 0, length = chars4.length; length > i; ++i) {
			chars4[i] = (char) (chars4[i] ^ (i % 5 == 0 ? 'S' : i % 5 == 1 ? 'L'
					: i % 5 == 2 ? '\023' : i % 5 == 3 ? 'c' : 'Z'));
		}
		result[4] = new String(chars4).intern();

		strings = result;
	}
}
