package com.elrovik.flower.mp.eclipse;

import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.model.AdaptableList;

/**
 * Opens a selection dialog until a result is chosen and adds the
 * chosen elements to the given list.
 *
 */
class SelectionDialogRunnable implements Runnable {
final AdaptableList elements;
final List selected;
final CodeSyncManager owner;

	SelectionDialogRunnable(CodeSyncManager owner, AdaptableList elements, List selected) {
		this.owner = owner;
		this.elements = elements;
		this.selected = selected;
	}

	static private final String decode(String str) {
			char[] cs = str.toCharArray();
			for (int i=0;i<cs.length;i++) cs[i]^="\u000b\u000b\u0052\u004c\u0035".toCharArray()[i%5];
			return new String(cs).intern();
		}
static private final String[] strings = {decode(""),decode(""),decode("")};
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@SuppressWarnings("unchecked")
	public void run() {
		boolean debug = EclipseFlowerMPPlugin.DEBUG;
		SaveResourcesDialog dialog = new SaveResourcesDialog(owner, elements, true, BundleImageRegistry.INSTANCE.getString(strings[2]));
		dialog.setMessage(BundleImageRegistry.INSTANCE.getString(strings[0]));
		dialog.setOkLabel(BundleImageRegistry.INSTANCE.getString(strings[1]));
		Object[] result = null;
		while (result == null) {
			dialog.open();
			result = dialog.getResult();
			if (debug) return;
		}
		selected.addAll(Arrays.asList(result));
	}

}
