/*
 * Extends ContributionAction so that running a contribution can request follow-up work. The
 * contribution fills a map of further actions. When a particular key is present, a
 * SelectDiagramRunnable holding this action, the selection and that map is queued on the workbench
 * display thread. The navigator context supplies the selection provider and is kept for the static
 * partOf accessor.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.PlatformUI;

public class MultiSelectionAction extends ContributionAction {

	private NavigatorContext part;

	private static final String[] strings;
	static {
		// decoded at class load with a repeating 5-value XOR key
		String[] encoded = { "", "" };
		int[] key = { 122, 57, 24, 62, 71 };
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			encoded[n] = new String(chars).intern();
		}
		strings = encoded;
	}
	
	public MultiSelectionAction(FlowerActionContribution action, NavigatorContext part) {
		super(action, part.getViewPart().getViewSite().getSelectionProvider());
		this.part = part;
	}

	static NavigatorContext partOf(MultiSelectionAction action) {
		return action.part;
	}

	@Override
	public void run() {
		List<?> selectionList = getSelectionList();
		runOnSelection(selectionList);
	}
	
	public void runOnSelection(List<?> selectionList) {
		final HashMap actionsToRun = new HashMap();
		// The contribution writes its requested follow-up actions into this map while it runs.
		action.run(selectionList, actionsToRun);
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selectionList));
		}
		if (!actionsToRun.isEmpty() && actionsToRun.containsKey(strings[0])) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(new SelectDiagramRunnable(this, this, selectionList, actionsToRun));
			return;
		}
	}
}
