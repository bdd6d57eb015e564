/*
 * Labels files in the file selection page. An IFile accepted by
 * FileSelectionPage.checkSupportedFile gets the icon registered for its extension's definition in
 * EditorRegistry. Every other element, and all text, is delegated to a WorkbenchLabelProvider,
 * which dispose releases.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.WorkbenchLabelProvider;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;

class FileLabelProvider extends LabelProvider {
	WorkbenchLabelProvider workbenchLabelProvider = new WorkbenchLabelProvider();
	final FileSelectionPage owner;
	FileLabelProvider(FileSelectionPage owner) {
		super();
		this.owner = owner;
	}
	public Image getImage(Object element) {
		// If file has supported filetype, will show our flower icons.
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			if (FileSelectionPage.checkSupportedFile(owner, (IFile)element)) {
				// The extension is lowercased so the registry lookup matches regardless of case,
				// e.g. "XML" and "xml" hit the same definition.
				String name = file.getFileExtension().toLowerCase();
				String projectType = EditorRegistry.definitions.get(name).getName();
				// The returned image belongs to the shared ExtendedImageRegistry, so this provider
				// does not dispose it.
				return ExtendedImageRegistry.getInstance().getImage(BundleImageRegistry.INSTANCE.getImageUrl(EditorRegistry.definitions.get(name), projectType));
			}
		}
		
		return workbenchLabelProvider.getImage(element);
	}

	public String getText(Object element) {
		return workbenchLabelProvider.getText(element);
	}

	public void dispose() {
		workbenchLabelProvider.dispose();
		super.dispose();
	}
}
