package com.elrovik.flower.mp.eclipse.compare.diff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mp.eclipse.compare.diff.merger.MyMergeService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.team.core.history.IFileRevision;
import org.eclipse.team.core.history.provider.FileRevision;
import org.eclipse.team.internal.ui.history.FileRevisionTypedElement;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

class MyCompareActionTest {

	private static FileRevisionTypedElement revision(String... classes) throws Exception {
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		for (String name : classes) {
			model.createOwnedClass(name, false);
		}
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("m.xmi"));
		resource.getContents().add(model);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		resource.save(bytes, null);
		return new FileRevisionTypedElement(new FileRevision() {
			public String getName() {
				return "m.xmi";
			}

			public IStorage getStorage(IProgressMonitor monitor) {
				return new IStorage() {
					public InputStream getContents() {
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

			public IFileRevision withAllProperties(IProgressMonitor monitor) {
				return this;
			}
		});
	}

	@Test
	void comparesTwoRevisionsAndMergesTheRemoteOneIntoTheLocalOneOrSwapped() throws Exception {
		FileRevisionTypedElement local = revision("A");
		FileRevisionTypedElement remote = revision("A", "C");
		ModelCompareInput input = new MyCompareAction().getAdapter(new DiffNode(Differencer.CHANGE, null, local, remote), ModelCompareInput.class);
		assertEquals(1, input.getDiffList().size());
		MyMergeService.createCopierAndAdderIfNeeded(input);
		MyMergeService.merge(new ArrayList<>(input.getDiffList()), false);
		Model merged = (Model) ((MatchModel) input.getMatch()).getLeftRoots().get(0);
		assertNotNull(merged.getPackagedElement("C"));

		ModelCompareInput swapped = new MyCompareAction().getAdapter(new DiffNode(Differencer.CHANGE, null, remote, local), ModelCompareInput.class);
		assertTrue(swapped.getDiffList().isEmpty());
	}
}
