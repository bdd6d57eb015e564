/*
 * Tests three things: EditingContext listing children and validation diagnostics for each element,
 * CachingUmlResource recording a dangling reference as a DanglingObjectException when saving, and
 * the empty data list of a ChangeContext's diagnostics.
 */
package com.elrovik.flower.mediaprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditingContextDiagnosticsTest {

	@Test
	void diagnosticsAndChildrenOfEachElement() {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		pkg.setName("p");
		pkg.setNsURI("http://p");
		pkg.setNsPrefix("p");
		EClass good = EcoreFactory.eINSTANCE.createEClass();
		good.setName("Good");
		EClass bad = EcoreFactory.eINSTANCE.createEClass();
		// A name that starts with a digit and holds a space breaks Ecore's name rule. Only this
		// class gets diagnostics; getDiagnostics returns null for the valid package and class.
		bad.setName("1 bad");
		pkg.getEClassifiers().add(good);
		pkg.getEClassifiers().add(bad);
		EditingContext context = new EditingContext(new ReflectiveItemProviderAdapterFactory(), null);

		assertEquals(List.of(good, bad), List.copyOf(context.getChildren(pkg)));
		assertNull(context.getDiagnostics(pkg));
		assertNull(context.getDiagnostics(good));
		// The first diagnostic must name the bad class as its data and carry error severity.
		Diagnostic diagnostic = context.getDiagnostics(bad).get(0);
		assertEquals(bad, diagnostic.getData().get(0));
		assertEquals(Diagnostic.ERROR, diagnostic.getSeverity());
	}

	@Test
	void savingLeavesTheDanglingObjectAmongTheErrors(@TempDir Path dir) {
		CachingUmlResource resource = new CachingUmlResource(URI.createFileURI(dir.resolve("m.uml").toString()));
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		org.eclipse.uml2.uml.Class dangling = UMLFactory.eINSTANCE.createClass();
		// The attribute's type is a class that was never added to any resource, so saving meets a
		// reference to an object outside it.
		model.createOwnedClass("A", false).createOwnedAttribute("b", dangling);

		assertThrows(IOException.class, () -> resource.save(null));
		assertSame(dangling, ((DanglingObjectException) resource.getErrors().get(0)).getDanglingObject());
	}

	@Test
	void savingEndsDuringALoadAndWhenTheSaveRecordsErrors(@TempDir Path dir) throws Exception {
		CachingUmlResource resource = new CachingUmlResource(URI.createFileURI(dir.resolve("m.uml").toString()));
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		// loadDepth is static. Setting it to 1 makes this save run as during a load, and the
		// finally block restores it so other tests see the old value.
		int depth = CachingUmlResource.loadDepth;
		CachingUmlResource.loadDepth = 1;
		try {
			resource.save(null);
		} finally {
			CachingUmlResource.loadDepth = depth;
		}
		model.createOwnedClass("A", false).createOwnedAttribute("b", UMLFactory.eINSTANCE.createClass());
		// With dangling hrefs recorded instead of thrown, the save completes and leaves exactly
		// one error.
		resource.save(Map.of(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_RECORD));
		assertEquals(1, resource.getErrors().size());
	}

	@Test
	void theChangeDiagnosticsHaveAnEmptyDataList() {
		assertEquals(List.of(), new ChangeContext(null).getDiagnostics().getData());
	}
}
