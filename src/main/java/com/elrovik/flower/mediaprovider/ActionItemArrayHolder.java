/*
 * Holds an action-item array as one value, returned exactly as passed in.
 */
package com.elrovik.flower.mediaprovider;

public class ActionItemArrayHolder {
	private ActionItem[] items;
	public ActionItemArrayHolder(ActionItem[] items) {
		this.items = items;
	}
	public ActionItem[] getItems() {
		return items;
	}
}
