package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The cursors shown while elements are dragged from the navigator onto a diagram: Flex tells
 * whether the drop is allowed where the mouse is.
 */
public class EclipseCursorHelper {

	private static Cursor dragCursor;
	private static Cursor dropCursor;

	public static Display getDisplay() {
		return PlatformUI.getWorkbench().getDisplay();
	}

	public static Cursor getDragCursor() {
		if (dragCursor == null) {
			dragCursor = new Cursor(getDisplay(), SWT.CURSOR_NO);
		}
		return dragCursor;
	}

	public static Cursor getDropCursor() {
		if (dropCursor == null) {
			dropCursor = new Cursor(getDisplay(), SWT.CURSOR_HAND);
		}
		return dropCursor;
	}

	public static void clearCursors() {
		if (dragCursor != null) {
			dragCursor.dispose();
			dragCursor = null;
		}
		if (dropCursor != null) {
			dropCursor.dispose();
			dropCursor = null;
		}
	}

	/**
	 * The native drag needs activating again when its library is loaded and initialized.
	 */
	public static boolean isActivationNeeded() {
		return NativeDND.libraryLoaded && !NativeDND.initFailed;
	}

	/**
	 * @param allowed the cursor kind sent by Flex
	 */
	public static void setAllowed(String allowed) {
		getDisplay().asyncExec(new CursorUpdater(getDisplay(), allowed));
	}
}
