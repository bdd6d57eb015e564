package com.elrovik.flower.mp.ied;

/**
 * An item offered by the content assist: the text to insert, its label and the id of the element.
 */
public class ContentAssistItem {

	private String text;
	private String label;
	private long elementId;

	public ContentAssistItem() {
	}

	public ContentAssistItem(String text, String label, long elementId) {
		this.text = text;
		this.label = label;
		this.elementId = elementId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getElementId() {
		return elementId;
	}

	public void setElementId(long elementId) {
		this.elementId = elementId;
	}
}
