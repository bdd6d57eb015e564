/*
 * Runnable for the UI thread that updates one file's node in up to two navigator views whose ids
 * come from the decoded table: when the editing context is closing it refreshes the file in one
 * view, and in any other state it only updates the file's label in both.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.navigator.CommonNavigator;

import com.elrovik.flower.mediaprovider.DirtyState;

class RefreshFileInNavigatorRunnable implements Runnable {
	final IFile file;
	final boolean forceRefresh;
	final DirtyState editingDomainStatus;
	final DirtyStateListener owner;
	/**
	 * Decoded once when the class loads; index 0 names the primary view and index 1 the secondary
	 * one.
	 */
	private static final String[] STRINGS = decode(new String[] { "", "" });

	// strings are kept XOR-encoded with a five-step key
	private static String[] decode(String[] encoded) {
		// Each character is XORed with a mask chosen by its position modulo 5, so the same routine
		// both encodes and decodes; results are interned so equal ids share one instance.
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 1;
					break;
				case 2:
					mask = 87;
					break;
				case 3:
					mask = 105;
					break;
				default:
					mask = 121;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			decoded[index] = new String(chars).intern();
		}
		return decoded;
	}

	RefreshFileInNavigatorRunnable(DirtyStateListener owner, IFile file, boolean forceRefresh, DirtyState editingDomainStatus) {
		super();
		this.owner = owner;
		this.file = file;
		this.forceRefresh = forceRefresh;
		this.editingDomainStatus = editingDomainStatus;
	}
	public void run() {
		// a file that is not tracked is skipped when forceRefresh is set
		if (!owner.codeSyncManager.containsKey(file) && forceRefresh) {
			return;
		}

		CommonNavigator commonNavigator = (CommonNavigator) EclipseFlowerMPPlugin.findView(STRINGS[0]);
		CommonNavigator outlineNavigator = (CommonNavigator) EclipseFlowerMPPlugin.findView(STRINGS[1]);
		// fall back to the second view when the first one is not open
		if (commonNavigator == null) {
			// The second view then counts as absent, so it is not updated twice.
			commonNavigator = outlineNavigator;
			outlineNavigator = null;
		}
		// Neither view is open, or its viewer does not exist yet: nothing to do.
		if(commonNavigator == null || commonNavigator.getCommonViewer() == null) {
			return;
		}

		if (editingDomainStatus == DirtyState.EDITING_DOMAIN_IS_CLOSING) {
			// Deleted files and files in closed projects are skipped.
			if (file.isAccessible()) {
				// Passing true also updates the labels of the refreshed elements.
				commonNavigator.getCommonViewer().refresh(file, true);
			}
		} else {
			// Null properties request a full label update without re-reading children.
			commonNavigator.getCommonViewer().update(file, null);
			if(outlineNavigator != null && outlineNavigator.getCommonViewer() != null) {
				outlineNavigator.getCommonViewer().update(file, null);
			}
		}
	}
}
