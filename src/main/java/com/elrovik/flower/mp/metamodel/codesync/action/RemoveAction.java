package com.elrovik.flower.mp.metamodel.codesync.action;

/**
 * Leaves the selected code sync roots out of the code sync.
 */
public class RemoveAction extends RegisterAction {

	public RemoveAction() {
		syncExcluded = true;
	}
}
