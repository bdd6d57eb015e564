/*
 * Runtime-flags bundle exposed as a shared instance built from the second ERROR_CODE entry. It
 * supplies its resource bundle for action labels and dialog titles, and it resolves images by
 * prefixing each key with the first entry and asking the plugin for a descriptor.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class CodeSyncImages extends RuntimeFlags {
	
	public static boolean enabled = false;
	
	private static final String[] ERROR_CODE = {
		"".intern(),
		"".intern()
	};
	
	public static final CodeSyncImages instance = new CodeSyncImages(ERROR_CODE[1]); 
	
	public CodeSyncImages(String bundleName) {
		super(bundleName);
	}

	public ResourceBundle getBundle() {
		return resourceBundle;
	}

	public Image getImage(String key) {
		// Each call creates a new SWT Image, which the caller must dispose.
		return getImageDescriptor(key).createImage();
	}

	public ImageDescriptor getImageDescriptor(String key) {
		return CompareCodesyncPlugin.getImageDescriptor(ERROR_CODE[0]+ key);
	}
}
