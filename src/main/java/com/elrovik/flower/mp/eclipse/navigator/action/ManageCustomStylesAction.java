/*
 * Defines a navigator action contribution that is hidden for any selection and, when run, executes
 * a DetachStylesCommand built with itself, ignoring both arguments. Its id and label key come from
 * strings decoded when the class loads.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.HashMap;
import java.util.List;

/**
 * Action that is never visible and, when run, executes a {@link DetachStylesCommand}.
 */
public class ManageCustomStylesAction extends FlowerActionContribution {

	private static final String[] texts = { decode(""), decode("") };

	// the texts are stored XOR-encoded with a five character cycle
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 32;
				break;
			case 1:
				mask = 4;
				break;
			case 2:
				mask = 121;
				break;
			case 3:
				mask = 85;
				break;
			default:
				mask = 46;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public ManageCustomStylesAction() {
		// texts[1] is a key resolved through BundleImageRegistry, while texts[0] is used directly
		// as the contribution id.
		label = BundleImageRegistry.INSTANCE.getString(texts[1]);
		contributionId = texts[0];
		actionKind = 2;
		setShowOnDiagram(false);
	}
	
	@Override
	public void run(List<?> selectedEObjects, HashMap<Object, Object> hashMap) {
		new DetachStylesCommand(this).executeCommand();
	}

	@Override
	public boolean isVisible(List<?> selectedEObjects) {
		// Returning false for every selection means this action is reached only through run being
		// called directly.
		return false;
	}
}
