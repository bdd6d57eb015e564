/*
 * A new-file wizard page that takes its title and description from the owning NewDiagramWizard and
 * turns the chosen container and file name into a workspace file handle.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * The page where the new model file is named and placed.
 */
public class ModelPage extends WizardNewFileCreationPage {

	final NewDiagramWizard wizard;

	public ModelPage(NewDiagramWizard wizard, IStructuredSelection selection) {
		super(ModelPage.class.getName(), selection);
		this.wizard = wizard;
		setTitle(wizard.description);
		setDescription(wizard.helpText);
	}

	public IFile getModelFile() {
		// Joins the container path and the typed name into a handle; the file need not exist yet.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
	}

	/**
	 * Returns the same handle as getModelFile.
	 */
	public IFile getFile() {
		return getModelFile();
	}
}
