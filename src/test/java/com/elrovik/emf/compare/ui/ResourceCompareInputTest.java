/*
 * Tests ResourceCompareInput loading both sides of a compare node from file revisions, rejecting a
 * left side that is absent or is not a revision element, and the content provider's save failing
 * for each side. The revision helper serialises a root object to XMI in memory and serves it as a
 * file revision whose storage reports the path /p/m.xmi, so both sides of a comparison share that
 * path.
 */
package com.elrovik.emf.compare.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.team.core.history.IFileRevision;
import org.eclipse.team.core.history.provider.FileRevision;
import org.eclipse.team.internal.ui.history.FileRevisionTypedElement;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ResourceCompareInputTest {

	/**
	 * Builds a revision holding a new EPackage with the given name; the tests read the name back
	 * to tell the sides apart.
	 */
	private static IFileRevision revision(String packageName) throws Exception {
		EPackage model = EcoreFactory.eINSTANCE.createEPackage();
		model.setName(packageName);
		return revision(model);
	}

	/**
	 * A file revision of <code>/p/m.xmi</code> holding the given root.
	 */
	public static IFileRevision revision(EObject root) throws Exception {
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("m.xmi"));
		resource.getContents().add(root);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		resource.save(bytes, null);
		return new FileRevision() {
			public String getName() {
				return "m.xmi";
			}

			public IStorage getStorage(IProgressMonitor monitor) {
				return new IStorage() {
					public InputStream getContents() {
						// The bytes are written once, and each call returns a fresh stream over
						// them, so the revision can be read any number of times.
						return new ByteArrayInputStream(bytes.toByteArray());
					}

					public IPath getFullPath() {
						return new Path("/p/m.xmi");
					}

					public String getName() {
						return "m.xmi";
					}

					public boolean isReadOnly() {
						return true;
					}

					public <T> T getAdapter(Class<T> adapter) {
						return null;
					}
				};
			}

			public boolean isPropertyMissing() {
				return false;
			}

			// Returns itself, since it already reports no missing properties.
			public IFileRevision withAllProperties(IProgressMonitor monitor) {
				return this;
			}
		};
	}

	@Test
	void loadsTheModelsOfTwoRevisionsAndReadsTheirFileFromTheRevision() throws Exception {
		ResourceCompareInput input = new ResourceCompareInput();
		// The local package goes on the left and the remote one on the right; load is expected to
		// return true when both sides are read.
		assertTrue(input.load(new DiffNode(Differencer.CHANGE, null, new FileRevisionTypedElement(revision("local")), new FileRevisionTypedElement(revision("remote")))));
		assertEquals("local", ((EPackage) input.getLeftResource().getContents().get(0)).getName());
		assertEquals("remote", ((EPackage) input.getRightResource().getContents().get(0)).getName());

		// Reads platform:/resource/p/m.xmi through the right resource set's URI converter, which
		// is expected to serve the right revision's bytes, since no such file exists on disk.
		InputStream again = input.getRightResource().getResourceSet().getURIConverter().createInputStream(URI.createURI("platform:/resource/p/m.xmi"));
		XMIResourceImpl reread = new XMIResourceImpl(URI.createURI("m.xmi"));
		reread.load(again, null);
		assertEquals("remote", ((EPackage) reread.getContents().get(0)).getName());
	}

	@Test
	void aLeftSideThatIsMissingOrOfAnotherTypeIsNotLoaded() throws Exception {
		FileRevisionTypedElement right = new FileRevisionTypedElement(revision("remote"));
		// A deletion has no left element, and a plain DiffNode is not a revision element, so load
		// must return false for both.
		assertFalse(new ResourceCompareInput().load(new DiffNode(Differencer.DELETION, null, null, right)));
		assertFalse(new ResourceCompareInput().load(new DiffNode(Differencer.CHANGE, null, new DiffNode(Differencer.NO_CHANGE), right)));
	}

	@Test
	void aSideThatCannotBeSavedFailsTheSave(@TempDir File dir) throws Exception {
		File file = new File(dir, "f");
		// f is created as an ordinary file, so the XMI paths beneath it cannot be written and
		// saving either side fails.
		file.createNewFile();
		ResourceCompareInput input = new ResourceCompareInput();
		input.leftResource = new XMIResourceImpl(URI.createFileURI(new File(file, "left.xmi").getPath()));
		input.rightResource = new XMIResourceImpl(URI.createFileURI(new File(file, "right.xmi").getPath()));
		CompareContentProvider provider = new CompareContentProvider(null);
		// Each failed save is expected to surface as an EMF WrappedException.
		assertThrows(WrappedException.class, () -> provider.saveLeftContent(input, null));
		assertThrows(WrappedException.class, () -> provider.saveRightContent(input, null));
	}
}
