// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * An action whose label, tool tip and image path are read from a bundle under the given key prefix.
 */
public abstract class AbstractCompareAction extends Action {

	public AbstractCompareAction(ResourceBundle bundle, String keyPrefix) {
		String label = getString(bundle, keyPrefix + "label");
		if (label != null) {
			setText(label);
		}
		String tooltip = getString(bundle, keyPrefix + "tooltip");
		if (tooltip != null) {
			setToolTipText(tooltip);
		}
		String image = getString(bundle, keyPrefix + "image");
		if (image != null) {
			setImageDescriptor(ImageDescriptor.createFromFile(AbstractCompareAction.class, image));
		}
	}

	private static String getString(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	@Override
	public abstract void run();
}
