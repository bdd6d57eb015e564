/*
 * Creates SWT images from the bundle image registry using two fixed path entries, index 0 for the
 * plain image and index 1 for the decorated one. Each call creates a new Image, and isValid always
 * returns true.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.uml4as.ImageProvider;

import org.eclipse.swt.graphics.Image;

public class ImageSource implements ImageProvider, Validatable {
	private static final String[] STRINGS = new String[]{"", ""};

	public Image getDecoratedImage() {
		return loadImage(STRINGS[1]);
	}

	public Image getImage() {
		return loadImage(STRINGS[0]);
	}

	private Image loadImage(String path) {
		return BundleImageRegistry.INSTANCE.getImageDescriptor(this, path).createImage();
	}

	public boolean isValid() {
		return true;
	}
}
