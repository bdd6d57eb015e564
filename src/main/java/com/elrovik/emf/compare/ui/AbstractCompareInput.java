package com.elrovik.emf.compare.ui;

import java.io.IOException;

import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class AbstractCompareInput {

	public static boolean enabled;
	
	/**
	 * Resources to compare.
	 * Should be set by load() method.
	 *
	 */
	protected Resource leftResource, rightResource, ancestorResource;

	public Resource getAncestorResource() {
		return ancestorResource;
	}

	public Resource getLeftResource() {
		return leftResource;
	}

	public Resource getRightResource() {
		return rightResource;
	}

	public boolean isUriBacked() {
		return true;
	}

	public boolean isSaveable() {
		return true;
	}
	
	/**
	 * Loads left, right and ancestor resources.
	 * 
	 * @param input - compare input provided by compare framework.
	 * @return whether operation was successful.
	 */
	public abstract boolean load(ICompareInput input) throws IOException, CoreException;
	
}
