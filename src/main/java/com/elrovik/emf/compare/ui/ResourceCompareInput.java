/*
 * Loads the EMF resources for a comparison whose right side is a file revision from team history
 * and whose left side is either another revision or a workspace file. Each side is parsed from its
 * content stream into its own ResourceSet, which then gets a ResourceURIConverter tied to that
 * revision. When reading the stream fails, the side is loaded by URI instead and the input is
 * marked URI-backed.
 */
package com.elrovik.emf.compare.ui;

import java.io.IOException;

import com.elrovik.emf.compare.ResourceLoader;
import com.elrovik.emf.compare.WorkspaceResourceLoader;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.team.core.history.IFileRevision;
import org.eclipse.team.internal.ui.history.FileRevisionTypedElement;

public class ResourceCompareInput extends AbstractCompareInput {

	/**
	 * Becomes true when the left or right side falls back to loading by URI; the ancestor fallback
	 * leaves it unchanged.
	 */
	private boolean uriBased;
	
	@Override
	public boolean isUriBacked()
	{
		return uriBased;
	}

	@Override
	public boolean load(ICompareInput input) throws IOException, CoreException {
		
		ITypedElement leftType = input.getLeft();
		ITypedElement rightType = input.getRight();
		ITypedElement ancestorType = input.getAncestor();
		
		// Any other element types make load return false, with all three resources left unset.
		if (!(rightType instanceof FileRevisionTypedElement) || !(leftType instanceof FileRevisionTypedElement || leftType instanceof ResourceNode))
			return false;
		
		ResourceSet leftResourceSet, rightResourceSet;
		IFileRevision rightRev = ((FileRevisionTypedElement) rightType).getFileRevision();
		leftResourceSet = new ResourceSetImpl();
		rightResourceSet = new ResourceSetImpl();
		// left resource
		if (leftType instanceof FileRevisionTypedElement)
		{
			try
			{
				leftResource = ResourceLoader.loadModel(((IStreamContentAccessor) leftType).getContents(), leftType.getName(), leftResourceSet).eResource();
				// The converter is installed only after the model is read, so it serves later URI
				// resolution in this set, not the first parse.
				leftResourceSet.setURIConverter(new ResourceURIConverter(this, ((FileRevisionTypedElement)leftType).getFileRevision()));
			}
			catch (IOException ioe)
			{
				// On a read failure, the element name is treated as a URI and the resource is
				// loaded from there.
				leftResource = ResourceLoader.loadResource(URI.createURI(leftType.getName()));
				this.uriBased = true;
			}
		}
		else
		{
			// An accessible workspace file is loaded through its full workspace path; otherwise a
			// platform resource URI is built from that path and loaded directly.
			if (((ResourceNode) leftType).getResource().isAccessible())
				leftResource = WorkspaceResourceLoader.loadModel(((ResourceNode) leftType).getResource().getFullPath(), leftResourceSet).eResource();
			else
			{
				URI workspaceURI = URI.createPlatformResourceURI(((ResourceNode) leftType).getResource().getFullPath().toOSString(), true);
				leftResource = ResourceLoader.loadResource(workspaceURI);
				this.uriBased = true;
			}
		}
		// right resource
		try
		{
			rightResource = ResourceLoader.loadModel(((IStreamContentAccessor) rightType).getContents(), rightType.getName(), rightResourceSet).eResource();
			rightResourceSet.setURIConverter(new ResourceURIConverter(this, rightRev));
		}
		catch (IOException ioe)
		{
			rightResource = ResourceLoader.loadResource(URI.createURI(rightType.getName()));
			this.uriBased = true;
		}
		// ancestor resource
		if (ancestorType != null)
		{
			// The ancestor must also be a FileRevisionTypedElement; any other type throws
			// ClassCastException here.
			IFileRevision ancestorRev = ((FileRevisionTypedElement)ancestorType).getFileRevision();
			ResourceSet ancestorResourceSet = new ResourceSetImpl();
			try
			{
				ancestorResource = ResourceLoader.loadModel(((IStreamContentAccessor) ancestorType).getContents(), ancestorType.getName(), ancestorResourceSet).eResource();
				ancestorResourceSet.setURIConverter(new ResourceURIConverter(this, ancestorRev));
			}
			catch (IOException ioe)
			{
				ancestorResource = ResourceLoader.loadResource(URI.createURI(ancestorType.getName()));
			}
			// load returns false only from the type check above, while a CoreException from
			// getContents propagates to the caller.
			return true;
		}
		return true;
	}
}
