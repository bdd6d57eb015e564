/*
 * Contract giving, for a UML element, its relation entries and its related elements as lists.
 */
package com.elrovik.flower.mediaprovider;

import java.util.List;

import org.eclipse.uml2.uml.Element;

public interface CategorizedElement {
	List<RelationEntry> getRelationsAndElements(Element element);
	List<Element> getRelatedElements(Element element);
}
