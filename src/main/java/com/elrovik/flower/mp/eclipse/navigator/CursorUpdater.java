/*
 * Runnable that sets the active shell's cursor from a kind string, matched case-insensitively
 * against a three-entry static name table. The cursors themselves come from the static state of
 * EclipseCursorHelper, which other code also reads and clears. The display field is used only to
 * look up the active shell at run time.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

final class CursorUpdater implements Runnable {
	
	final Display display;
	
	final String cursorKind;
	
	/**
	 * Filled once in the static block: entry 1 selects the drag cursor, entry 2 the drop cursor,
	 * and entry 0 clears both.
	 */
	final static String[] names;
	
	static {
		String[] CURSOR_NAMES = new String[3];
		CURSOR_NAMES[0] = decode("");
		CURSOR_NAMES[1] = decode("");
		CURSOR_NAMES[2] = decode("");
		names = CURSOR_NAMES;
	}
	
	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 95;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 124;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Interning makes equal decoded names share one String instance.
		return new String(chars).intern();
	}
	
	CursorUpdater(Display arg0, String arg1) {
	
		display = arg0;
		cursorKind = arg1;
	}
	
	public void run() {
		// The shell is looked up when run executes, so the cursor lands on whichever shell is
		// active at that moment.
		Shell activeShell = display.getActiveShell();
		
		// Checks run in order. If the drag or drop cursor is null, control falls through to the
		// later checks, and a kind that matches nothing leaves the cursor unchanged.
		if (names[1].equalsIgnoreCase(cursorKind) && EclipseCursorHelper.getDragCursor() != null) {
			activeShell.setCursor(EclipseCursorHelper.getDragCursor());
		} else if (names[2].equalsIgnoreCase(cursorKind) && EclipseCursorHelper.getDropCursor() != null) {
			activeShell.setCursor(EclipseCursorHelper.getDropCursor());
		} else if (names[0].equalsIgnoreCase(cursorKind)) {
			// The helper's cursors are cleared first, then the shell goes back to its default
			// cursor by passing null.
			EclipseCursorHelper.clearCursors();
			activeShell.setCursor(null);
		}

	}
}
