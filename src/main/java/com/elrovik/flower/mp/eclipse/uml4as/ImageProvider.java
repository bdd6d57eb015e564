/*
 * Supplies an SWT image in two forms, plain and decorated.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import org.eclipse.swt.graphics.Image;

public interface ImageProvider {

	Image getImage();

	Image getDecoratedImage();
}
