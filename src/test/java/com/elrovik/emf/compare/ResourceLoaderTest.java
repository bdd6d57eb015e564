/*
 * Checks both model loaders on one saved package. ResourceLoader reads it from a byte stream under
 * a file-name label and fails with IOException on empty input. WorkspaceResourceLoader reads it by
 * workspace path once the platform resource map points the project at the temporary directory.
 */
package com.elrovik.emf.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceLoaderTest {

	@Test
	void loadsTheModelOfARevisionStreamAndOfAWorkspaceFile(@TempDir File dir) throws Exception {
		EPackage model = EcoreFactory.eINSTANCE.createEPackage();
		model.setName("m");
		Resource saved = new XMIResourceImpl(URI.createFileURI(new File(dir, "m.xmi").getPath()));
		saved.getContents().add(model);
		// The package is saved twice: to the file for the workspace lookup, and to memory for the
		// stream load.
		saved.save(null);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		saved.save(bytes, null);

		EPackage revision = (EPackage) ResourceLoader.loadModel(new ByteArrayInputStream(bytes.toByteArray()), "m.xmi 1.2", new ResourceSetImpl());
		assertEquals("m", revision.getName());
		assertThrows(IOException.class, () -> ResourceLoader.loadModel(new ByteArrayInputStream(new byte[0]), "m.xmi", new ResourceSetImpl()));

		// Maps the "project" segment of platform resource URIs to the temp directory, so
		// "/project/m.xmi" resolves to the file saved above.
		EcorePlugin.getPlatformResourceMap().put("project", URI.createFileURI(dir.getPath() + "/"));
		ResourceSet resourceSet = new ResourceSetImpl();
		// Without an XMI factory for the "xmi" extension, this resource set could not parse the
		// workspace file.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		EPackage workspace = (EPackage) WorkspaceResourceLoader.loadModel(new Path("/project/m.xmi"), resourceSet);
		assertEquals("m", workspace.getName());
	}
}
