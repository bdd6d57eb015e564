package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The documentation comment of a declaration read as a description and its @ tags.
 */
public class DocAttributes extends NodeBase implements Attributes {
	private String description = "";
	private final List<LabelledValue> tags = new ArrayList<LabelledValue>();

	public DocAttributes(AstNode node) {
		super(node);
		String text = AttributeAccess.getAttribute(node);
		if (text == null) {
			return;
		}
		StringBuilder buffer = new StringBuilder();
		Tag tag = null;
		for (String line : text.substring(3, text.length() - 2).split("\n")) {
			line = line.trim();
			line = line.startsWith("*") ? line.substring(1).trim() : line;
			if (line.startsWith("@")) {
				int space = line.indexOf(' ');
				tag = new Tag(space < 0 ? line.substring(1) : line.substring(1, space), space < 0 ? "" : line.substring(space + 1));
				tags.add(tag);
			} else if (tag != null) {
				tag.value = tag.value + "\n" + line;
			} else if (line.length() > 0) {
				buffer.append(buffer.length() > 0 ? "\n" : "").append(line);
			}
		}
		description = buffer.toString();
	}

	public String getName() {
		return description;
	}

	public void setName(String name) {
		description = name;
		store();
	}

	/**
	 * Matching is exact and case-sensitive; the iterator walks a new list, so tags added meanwhile
	 * are not included.
	 */
	public Iterator iterateValues(String type) {
		List<LabelledValue> values = new ArrayList<LabelledValue>();
		for (LabelledValue tag : tags) {
			if (tag.getLabel().equals(type)) {
				values.add(tag);
			}
		}
		return values.iterator();
	}

	public LabelledValue getAttribute(String name) {
		Iterator values = iterateValues(name);
		return values.hasNext() ? (LabelledValue) values.next() : null;
	}

	public void setAttribute(LabelledValue value) {
		tags.add(value);
		store();
	}

	/**
	 * Only the first tag with that label changes; without one a new tag is added at the end.
	 */
	public void setAttributeValue(String type, String value) {
		LabelledValue tag = getAttribute(type);
		if (tag == null) {
			tags.add(new Tag(type, value));
		} else {
			tag.setValue(value);
		}
		store();
	}

	private void store() {
		StringBuilder text = new StringBuilder("/**");
		for (String line : description.split("\n")) {
			text.append("\n * ").append(line);
		}
		for (LabelledValue tag : tags) {
			// Newlines inside a value are continued with " * " so every line stays inside the
			// comment.
			text.append("\n * @").append(tag.getLabel()).append(' ').append(tag.getValue().replace("\n", "\n * "));
		}
		AttributeAccess.setAttribute(node, text.append("\n */").toString());
	}

	private static class Tag implements LabelledValue {
		private String label;
		private String value;

		Tag(String label, String value) {
			this.label = label;
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}
	}
}
