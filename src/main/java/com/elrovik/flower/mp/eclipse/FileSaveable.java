package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

/**
 * Saveable for an ({@link IFile}) resource; delegates to its {@link AdapterProvider}.
 * 
 */
public class FileSaveable extends Saveable {
final AdapterProvider owner;
	/**
	 * Constructor.
	 */
	protected FileSaveable(AdapterProvider owner) {
		this.owner = owner;
	}

	/**
	 * Delegates the save to the owner.
	 */
	public void doSave(IProgressMonitor monitor) throws CoreException {
		owner.save(monitor);
	}

	/**
	 * Test for identity.
	 */
	public boolean equals(Object object) {
		return object == this;
	}

	/**
	 * Dirty when the owner's command stack needs saving.
	 */
	public boolean isDirty() {
		return ((BasicCommandStack) owner.getCommandStack()).isSaveNeeded();
	}
	
	public String getName() {
		return AdapterProvider.getResource(owner).getName(); 
	}

	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getEditorRegistry().getImageDescriptor(AdapterProvider.getSourceFile(owner).getName());
	}

	public IFile getFile() {
		return AdapterProvider.getFile(owner);
	}
	
	@Override
	public int hashCode() {
		return AdapterProvider.getKey(owner).hashCode();
	}
	
	public String getToolTipText() {
		return getName();
	}

}
