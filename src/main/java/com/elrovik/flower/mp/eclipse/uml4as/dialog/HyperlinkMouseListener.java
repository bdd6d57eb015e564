/*
 * A mouse listener that opens links in a StyledText in the workbench's external browser. It shares
 * press and drag flags with a LinkController and asks it for the link at the caret offset. A drag
 * that ends on a link only restores the default cursor. One link, built from the product name, is
 * mapped to the license URL of a matching configured feature, or else to a file under the install
 * location. Any other link is opened directly as a URL.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.mp.eclipse.uml4as.core.InstallPaths;
import com.elrovik.flower.mp.eclipse.uml4as.util.Formatter;

import java.io.File;
import java.net.URL;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.update.configurator.ConfiguratorUtils;
import org.eclipse.update.configurator.IPlatformConfiguration;
import org.eclipse.update.configurator.IPlatformConfiguration.IFeatureEntry;
import org.eclipse.update.internal.configurator.FeatureEntry;

class HyperlinkMouseListener extends MouseAdapter {
	/**
	 * Links are looked up in this widget, while cursor changes go to the widget of the event.
	 */
	final StyledText styledText;
	final Cursor defaultCursor;
	final Cursor handCursor;
	final LinkController owner;

	HyperlinkMouseListener(LinkController owner, StyledText styledText, Cursor defaultCursor, Cursor handCursor) {
		this.owner = owner;
		this.styledText = styledText;
		this.defaultCursor = defaultCursor;
		this.handCursor = handCursor;
	}

	@Override public void mouseDown(MouseEvent e) {
		// Only button 1 marks a press; any release clears the flag.
		if (e.button == 1)
			owner.mouseDown = true;
	}

	@Override public void mouseUp(MouseEvent e) {
		owner.mouseDown = false;
		StyledText text = (StyledText) e.widget;
		// The link is found from the caret offset, not from the pointer coordinates of the event.
		int offset = text.getCaretOffset();
		if (owner.dragging) {
			// a drag ended here: only restore the cursor, do not open the link
			owner.dragging = false;
			// After a drag, the default cursor is restored only when the caret ends on a link.
			if (owner.link(styledText, offset) == null)
				return;
			text.setCursor(defaultCursor);
			return;
		} else
			if (owner.link(styledText, offset) == null)
				return;
		text.setCursor(handCursor);
		String url = owner.link(styledText, offset);
		try {
			URL openURL = null;
			// Spaces in the formatted product string are replaced before the comparison.
			if (url.equals(Formatter.format(strings[2], owner.getProductName()).replaceAll(" ", strings[3]))) {
				IPlatformConfiguration config = ConfiguratorUtils.getCurrentPlatformConfiguration();
				IFeatureEntry[] entries = config.getConfiguredFeatureEntries();
				// The license URL comes from the first FeatureEntry whose identifier contains the
				// decoded marker.
				for (IFeatureEntry iFeatureEntry : entries)
					if (iFeatureEntry instanceof FeatureEntry && iFeatureEntry.getFeatureIdentifier().indexOf(strings[1]) >= 0) {
						openURL = new URL(((FeatureEntry) iFeatureEntry).getLicenseURL());
						break;
					}
				// If no feature matched and the install location is null, openURL is still null
				// when it is handed to the browser.
				if (openURL == null) {
					String installLoc = InstallPaths.getInstallLocation();
					if (installLoc != null)
						openURL = new File(installLoc + strings[0]).toURI().toURL();
				}
			} else
				openURL = new URL(url);
			PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(openURL);
		} catch (Exception ex) {
			// URL and browser failures are rethrown unchecked, which skips the cursor reset below.
			throw new RuntimeException(ex);
		}
		// A null cursor returns the widget to its default cursor.
		text.setCursor(null);
	}

	private static final String[] strings = { decode(""), decode(""), decode(""), decode("") };

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 87;
				break;
			case 2:
				key = 75;
				break;
			case 3:
				key = 112;
				break;
			default:
				key = 59;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
