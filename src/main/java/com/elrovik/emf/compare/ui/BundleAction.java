package com.elrovik.emf.compare.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * An action whose label, tool tip and image are the values of the keys
 * <code>prefix + "label"</code>, <code>"tooltip"</code> and <code>"image"</code> of a bundle.
 */
public abstract class BundleAction extends Action {

	public BundleAction(ResourceBundle bundle, String keyPrefix) {
		if (keyPrefix == null || keyPrefix.length() == 0) {
			throw new IllegalArgumentException(keyPrefix);
		}
		setText(bundle.getString(keyPrefix + "label"));
		setToolTipText(bundle.getString(keyPrefix + "tooltip"));
		try {
			Bundle plugin = FrameworkUtil.getBundle(BundleAction.class);
			if (plugin != null) {
				setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(plugin.getSymbolicName(), bundle.getString(keyPrefix + "image")));
			}
		} catch (MissingResourceException e) {
			// an action without an image
		}
	}

	@Override
	public abstract void run();
}
