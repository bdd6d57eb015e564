/*
 * Declares access to an element's name, iteration over its values of a given type, and lookup and
 * storing of single labelled attribute values.
 */
package unnamed;

import java.util.Iterator;

public interface Attributes extends Element2
{

	public abstract String getName();

	public abstract void setName(String name);

	public abstract Iterator iterateValues(String type);

	public abstract LabelledValue getAttribute(String name);

	public abstract void setAttribute(LabelledValue value);

	public abstract void setAttributeValue(String type, String value);
}
