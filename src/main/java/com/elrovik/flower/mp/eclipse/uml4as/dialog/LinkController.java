package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.mediaprovider.EditingContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;

/**
 * Opens the underlined links of a text (the about and license texts) when clicked.
 */
public class LinkController implements MouseMoveListener {
	boolean mouseDown;
	boolean dragging;
	private final Cursor handCursor;

	public LinkController(StyledText styledText) {
		handCursor = styledText.getDisplay().getSystemCursor(SWT.CURSOR_HAND);
		styledText.addMouseListener(new HyperlinkMouseListener(this, styledText, null, handCursor));
		styledText.addMouseMoveListener(this);
	}

	public void mouseMove(MouseEvent e) {
		if (mouseDown) {
			dragging = true;
			return;
		}
		StyledText text = (StyledText) e.widget;
		int offset = text.getOffsetAtPoint(new Point(e.x, e.y));
		text.setCursor(offset >= 0 && link(text, offset) != null ? handCursor : null);
	}

	/**
	 * The link at the offset: the data of its underlined range, or else its text; null if there is none.
	 */
	String link(StyledText styledText, int offset) {
		StyleRange range = styledText.getStyleRangeAtOffset(offset);
		if (range == null || !range.underline)
			return null;
		if (range.data instanceof String)
			return (String) range.data;
		return styledText.getTextRange(range.start, range.length);
	}

	String getProductName() {
		return EditingContext.productName;
	}
}
