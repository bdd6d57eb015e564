/*
 * Applies one visibility value to many views at once. execute groups the views named by elementIds
 * by the id of their containing view. It then appends one SetElementVisibleStyleCommand per view,
 * sharing this command's diagram and editing domain.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetElementsVisibleStyleBatchComand extends AbstractEMFDiagramCommand {

	private List<Integer> elementIds;
	private boolean visible;
	private HashMap<Integer, List<View>> viewsByContainerId;

	public List<Integer> getElementIds() {
		return elementIds;
	}

	public void setElementIds(List<Integer> elementIds) {
		this.elementIds = elementIds;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * The container must itself be a View or the cast throws; the id returned by EditingContext is
	 * cast to int and boxed.
	 */
	private Integer containerIdOf(View v) {
		return (int) EditingContext.getId((View) v.eContainer());
	}

	private HashMap<Integer, List<View>> groupViewsByContainer() {
		// The map is rebuilt on every call, so views from an earlier run are never kept; a
		// duplicate id puts the same view twice into its container's list and so yields two
		// subcommands.
		viewsByContainerId = new HashMap<Integer, List<View>>();
		for (Integer id : elementIds) {
			View v = (View) EditingContext.lookup(id);
			Integer cid = containerIdOf(v);
			if (!viewsByContainerId.containsKey(cid)) {
				List<View> list = new ArrayList<View>();
				list.add(v);
				viewsByContainerId.put(cid, list);
			} else {
				viewsByContainerId.get(cid).add(v);
			}
		}
		return viewsByContainerId;
	}

	public SetElementsVisibleStyleBatchComand() {
		setLabel(ContributionRegistry.MessageBundle.getString(commandLabelKey));
	}

	private static final String commandLabelKey;

	// the label key is stored XOR-encoded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 35;
				break;
			case 1:
				key = 71;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 102;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabelKey = new String(chars).intern();
	}

	@Override
	public void execute() {
		super.execute();
		viewsByContainerId = groupViewsByContainer();
		// HashMap iteration order is unspecified, so containers are visited in no fixed order,
		// while the views within one container keep their elementIds order.
		for (List<View> viewsPerContainer : viewsByContainerId.values()) {
			for (View v : viewsPerContainer) {
				appendAndExecute(new SetElementVisibleStyleCommand(v, visible, diagram, editingDomain));
			}
		}
	}
}
