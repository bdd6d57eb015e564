package com.elrovik.flower.mp.ied;

import com.elrovik.flower.mediaprovider.ActionContributor;

import java.util.List;

import org.eclipse.uml2.uml.Element;

/**
 * The request of a content assist: the metamodels whose elements may be offered, and the
 * filter of the offered elements.
 */
public interface ContentAssistContext {

	List<ActionContributor> getMetamodels(Element context);

	boolean canBeUsed(Element element);
}
