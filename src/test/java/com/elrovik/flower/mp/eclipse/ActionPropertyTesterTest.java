/*
 * Checks that ActionPropertyTester collects only those selection elements that belong to a model
 * opened through an AdapterProvider. It pairs each such element with its workspace file in
 * ActionRegistry. The AdapterProvider is constructed but never stored, so its construction is what
 * opens the model. Its loadResource override returns an in-memory resource holding the package
 * instead of reading the file.
 */
package com.elrovik.flower.mp.eclipse;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mediaprovider.FlowerDefinition;

class ActionPropertyTesterTest {

	@Test
	void onlyTheElementsOfOpenModelsAreCollectedWithTheirFiles(@TempDir File project) throws Exception {
		Package open = UMLFactory.eINSTANCE.createPackage();
		IFile file = (IFile) resource(IFile.class, new File(project, "m.uml"));
		new AdapterProvider(new FlowerDefinition() {
			protected void initialize() {
			}
		}, file, false) {
			protected Resource loadResource(URI uri) {
				Resource resource = new ResourceImpl(uri);
				getResourceSet().getResources().add(resource);
				resource.getContents().add(open);
				return resource;
			}
		};

		// The selection mixes the open package, a package in no resource and a string; the call
		// must return true.
		boolean found = new ActionPropertyTester().test(new StructuredSelection(new Object[] { open, UMLFactory.eINSTANCE.createPackage(), "x" }), ActionPropertyTester.PROPERTY, new Object[0], null);

		assertTrue(found);
		// Only the open package is expected to be collected, as a single entry holding the file
		// followed by the element.
		assertEquals(1, ActionRegistry.getEntries(ActionPropertyTester.registry).size());
		assertArrayEquals(new Object[] { file, open }, ActionRegistry.getEntries(ActionPropertyTester.registry).get(0));
	}
}
