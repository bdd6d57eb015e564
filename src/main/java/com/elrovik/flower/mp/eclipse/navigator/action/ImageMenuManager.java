/*
 * Menu manager that also shows an image on the menu's parent item. The image is owned by a local
 * resource manager that is replaced on each fill and released on dispose.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class ImageMenuManager extends MenuManager {
	protected ImageDescriptor imageDescriptor;

	protected LocalResourceManager resourceManager;

	public ImageMenuManager() {
		super();
	}

	public ImageMenuManager(String text) {
		super(text);
	}

	public ImageMenuManager(String text, String id) {
		super(text, id);
	}

	public ImageMenuManager(String text, ImageDescriptor imageDescriptor, String id) {
		super(text, id);
		this.imageDescriptor = imageDescriptor;
	}

	@Override
	public void dispose() {
		super.dispose();
		disposeResources();
	}

	@Override
	public void fill(Menu parent, int index) {
		super.fill(parent, index);
		// set the image on the parent item and release the previously created resources
		if (imageDescriptor != null) {
			// The new manager and image are created before the old manager is disposed, so the
			// previous image is released only after the item already shows its replacement.
			LocalResourceManager newManager =  new LocalResourceManager(JFaceResources.getResources());
			MenuItem menuItem = this.getMenu().getParentItem();
			menuItem.setImage(newManager.createImage(imageDescriptor));
			disposeResources();
			resourceManager = newManager;
		}
	}
	
	/**
	 * The null check lets this run from both fill and dispose, including when no image was ever
	 * created, and resetting to null prevents a second dispose of the same manager.
	 */
	private void disposeResources() {
		if (resourceManager == null) {
			return;
		}
		
		resourceManager.dispose();
		resourceManager = null;
	}

}
