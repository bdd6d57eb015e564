/*
 * Runs CodeSyncJob on a code sync node named src. The project folder holds src/p/A.java, and the
 * Java run must build a nested package p owning a type A under that node. The definition's
 * providers hold a minimal AbstractFeatureCache whose sync context is a CodeSyncJavaSynchronizer;
 * its other methods return placeholder values. An AdapterProvider, constructed and not stored,
 * opens a model whose loadResource returns an in-memory resource holding the node.
 */
package com.elrovik.flower.mp.eclipse;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Package;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesyncjava.CodeSyncJavaSynchronizer;

class CodeSyncJobTest {

	@Test
	void theSelectedSourceFoldersAreReadIntoTheirPackagesByTheJavaRun(@TempDir File project) throws Exception {
		// The folder layout mirrors the expected result: src holds package p with class A, and the
		// node named src must gain nested package p owning A.
		new File(project, "src/p").mkdirs();
		Files.writeString(new File(project, "src/p/A.java").toPath(), "package p;\n\npublic class A {\n}\n");
		AbstractFeatureCache java = new AbstractFeatureCache() {
			protected void init() {
			}

			protected SyncContext createSyncContext() {
				return new CodeSyncJavaSynchronizer();
			}

			public AdapterFactory getAdapterFactory() {
				return new AdapterFactoryImpl();
			}

			public Object getValue(EditingDomain domain) {
				return null;
			}

			public void setValue(EditingDomain domain, Object v) {
			}
		};
		FlowerDefinition definition = new FlowerDefinition() {
			protected void initialize() {
			}
		};
		definition.getProviders().add(java);
		CodeSyncNodeType src = CodeSyncFactory.instance.createCodeSyncNodeType();
		src.setName("src");
		// The node is placed in a new in-memory resource instead of being read from m.uml.
		new AdapterProvider(definition, (IFile) resource(IFile.class, new File(project, "m.uml")), false) {
			protected Resource loadResource(URI uri) {
				Resource resource = new ResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(src);
				return resource;
			}
		};

		CodeSyncJob job = new CodeSyncJob();
		// The job is reset and given only src, then run directly on the calling thread with a
		// NullProgressMonitor instead of being scheduled.
		job.reset();
		job.addElements(List.of(src));
		IStatus status = job.run(new NullProgressMonitor());

		// An OK status is not enough on its own; the package p and its type A must also exist.
		assertEquals(IStatus.OK, status.getSeverity());
		Package p = src.getNestedPackage("p");
		assertNotNull(p.getOwnedType("A"));
	}
}
