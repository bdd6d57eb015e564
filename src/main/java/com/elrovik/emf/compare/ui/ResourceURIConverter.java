package com.elrovik.emf.compare.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.eclipse.team.core.history.IFileRevision;

/**
 * Reads the file of a revision, wherever a model of that revision refers to it, from the
 * revision rather than from the workspace.
 */
class ResourceURIConverter extends ExtensibleURIConverterImpl {
	final ResourceCompareInput input;
	final IFileRevision revision;

	ResourceURIConverter(ResourceCompareInput input, IFileRevision revision) {
		this.input = input;
		this.revision = revision;
	}

	@Override
	public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
		if (revision.getName().equals(URI.decode(uri.lastSegment()))) {
			try {
				return revision.getStorage(new NullProgressMonitor()).getContents();
			} catch (CoreException e) {
				throw new IOException(e.getMessage(), e);
			}
		}
		return super.createInputStream(uri, options);
	}
}
