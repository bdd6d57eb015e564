package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.impl.NotificationImpl;

/**
 * An EObject ECore notification about certain operations on the view style.
 */
public class ViewStyleNotification extends NotificationImpl {
	final public static int eventType = 16;
	
	/**
	 * The style of the notification
	 */
	private Style style;
	
	/**
	 * The view of the notification
	 */
	private View view;

	public ViewStyleNotification(Style style, View view) {
		/* Own event type, no old or new value */
		super(eventType, null, null);
		
		this.style = style;
		this.view = view;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

}
