package com.elrovik.flower.mediaprovider;

import org.eclipse.uml2.uml.Element;

/**
 * Chooses the elements to keep.
 */
public interface ElementFilter {

	boolean accept(Element element);
}
