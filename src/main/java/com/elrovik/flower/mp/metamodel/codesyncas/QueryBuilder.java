package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Edits the list values of MXML attributes.
 */
public class QueryBuilder {

	// Removes the value from the comma separated list of each named attribute, or of every attribute.
	public static void removeFromAttribute(Element element, String value, String attribute) {
		for (int i = element.getAttributes().getLength() - 1; i >= 0; i--) {
			String name = element.getAttributes().item(i).getNodeName();
			if (attribute != null && !attribute.equals(name))
				continue;
			List<String> values = new ArrayList<String>(Arrays.asList(element.getAttribute(name).split("\\s*,\\s*")));
			if (values.remove(value))
				element.setAttribute(name, String.join(",", values));
		}
	}
}
