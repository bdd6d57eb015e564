/*
 * Checks the Java code-sync metamodel. Its package is registered under its namespace URI, and its
 * factory's elements create their own subclasses for attributes and operations. A
 * JavaCodeSyncSwitch dispatches to the interface and package cases. The marked flag and the
 * attribute kind must survive saving to an XMI file and loading it into a new resource set.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeSyncJavaMetamodelTest {

	@Test
	void javaElementsAreTheirOwnKindsAndSurviveSaveAndReload(@TempDir File dir) throws Exception {
		// The registry has to return this very package instance for the namespace URI, or loading
		// by URI could resolve to another one.
		assertSame(CodeSyncJavaPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(CodeSyncJavaPackage.eNS_URI));
		CodeSyncJavaFactory factory = CodeSyncJavaFactory.INSTANCE;
		Model model = UMLFactory.eINSTANCE.createModel();
		JavaSyncMarkerC pack = factory.createJavaSyncMarkerC();
		pack.setName("p");
		model.getNestedPackages().add(pack);
		JavaCodeSyncElement type = factory.createJavaCodeSyncElement();
		type.setName("I");
		pack.getPackagedElements().add(type);
		// The factory's interface element creates its attribute as a JavaCodeSyncItem and its
		// operation as a ClassSync2, not as plain UML members.
		assertTrue(type.createOwnedAttribute("x", null) instanceof JavaCodeSyncItem);
		assertTrue(type.createOwnedOperation("m", null, null) instanceof ClassSync2);
		// The marked flag is set before saving, so it can be checked after reload.
		type.setMarked(true);

		// Only the interface case and the package case are overridden, and each returns a fixed
		// word.
		JavaCodeSyncSwitch<String> kinds = new JavaCodeSyncSwitch<String>() {
			public String caseSyncInterface(JavaCodeSyncElement object) { return "interface"; }
			public String caseSyncPackage(JavaSyncMarkerC object) { return "package"; }
		};
		assertEquals("interface", kinds.doSwitch(type));
		assertEquals("package", kinds.doSwitch(pack));

		URI uri = URI.createFileURI(new File(dir, "model.xmi").getPath());
		ResourceSet resourceSet = new ResourceSetImpl();
		// Each resource set gets its own XMI factory for the xmi extension, since the second set
		// must read the file on its own.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.createResource(uri);
		resource.getContents().add(model);
		resource.save(null);
		// A fresh resource set makes getResource load from the file on disk instead of returning
		// the resource already in memory.
		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		Model loaded = (Model) other.getResource(uri, true).getContents().get(0);
		JavaCodeSyncElement loadedType = (JavaCodeSyncElement) loaded.getNestedPackage("p").getOwnedType("I");
		// Both the flag and the Java attribute kind come back after the reload.
		assertTrue(loadedType.isMarked());
		assertTrue(loadedType.getOwnedAttribute("x", null) instanceof JavaCodeSyncItem);
	}
}
