/*
 * Supplies the two table columns for ErrorEntry rows. Column 0 shows one of two icons chosen by
 * the entry's selected flag, and column 1 shows the leading part of its stack trace. Both icons
 * are registered once in a static ImageRegistry shared by all instances.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Field 0 - an icon (selected or not)
 * Field 1 - the first part of the stack trace
 * 
 */
class ErrorLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Filled once when the class loads and shared by every provider instance.
	 */
	private static ImageRegistry imageRegistry = new ImageRegistry();
	static {
		imageRegistry.put(ErrorLabelProvider.firstIconKey, BundleImageRegistry.INSTANCE.getImageDescriptor(ErrorLabelProvider.class, ""));
		imageRegistry.put(ErrorLabelProvider.secondIconKey, BundleImageRegistry.INSTANCE.getImageDescriptor(ErrorLabelProvider.class, ""));
	}

	/**
	 * Selected entries get the first icon and the rest get the second.
	 */
	private Image iconFor(final boolean selected) {
		String key;
		if (selected) {
			key = firstIconKey;
		} else {
			key = secondIconKey;
		}
		return imageRegistry.get(key);
	}
	
	public String getColumnText(final Object element, final int columnIndex) {
		String result = "";
		ErrorEntry entry = (ErrorEntry) element;
		switch (columnIndex) {
			case 0:
				break;
			case 1:
				String message = entry.getMessage().getStackTrace();
				// Keeps the text before the first occurrence of the value of the system property
				// named by systemPropertyKey; when there is no occurrence, indexOf returns -1 and
				// substring throws.
				result = message.substring(0, message.indexOf(System.getProperty(systemPropertyKey)));
				break;
		}
		return result;
	}

	public Image getColumnImage(final Object element, final int columnIndex) {
		Image result = null;
		// Only column 0 has an image; other columns get null.
		switch (columnIndex) {
			case 0:
				result = iconFor(((ErrorEntry) element).isSelected());
				break;
			case 1:
				break;
		}
		return result;
	}
	
	public static final String firstIconKey = "";
	
	public static final String secondIconKey = "";
	
	private static final String systemPropertyKey = "";
}
