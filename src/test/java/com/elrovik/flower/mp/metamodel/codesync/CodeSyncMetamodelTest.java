/*
 * Builds a small UML model that holds code-sync elements, saves it as XMI into a temporary folder,
 * and reloads it through a second resource set. It then checks that each code-sync attribute,
 * cross-reference, feature-map entry and annotation comes back on the loaded objects. Loading
 * through a fresh ResourceSet means the objects are read from the file and not handed back from
 * the first set's memory.
 */
package com.elrovik.flower.mp.metamodel.codesync;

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
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeSyncMetamodelTest {

	@Test
	void codeSyncElementsSurviveSaveAndReload(@TempDir File dir) throws Exception {
		// Loading relies on the global package registry to resolve the namespace URI written into
		// the file. This check fails early if the package did not register itself under that URI.
		assertSame(CodeSyncMetamodelPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(CodeSyncMetamodelPackage.eNS_URI));
		CodeSyncFactory factory = CodeSyncFactory.instance;
		Model model = UMLFactory.eINSTANCE.createModel();
		CodeSyncNodeType nodeType = factory.createCodeSyncNodeType();
		nodeType.setName("java");
		model.getNestedPackages().add(nodeType);
		SynchronizedClass type = factory.createSynchronizedClass();
		type.setName("A");
		nodeType.getPackagedElements().add(type);
		// Marked, key, documentation, synced, owner element, feature map and annotation are each a
		// different kind of feature, and each gets its own assertion after the reload.
		type.setMarked(true);
		type.setKey("a");
		type.eSet(CodeSyncMetamodelPackage.eINSTANCE.getDocumentationFeature(), "doc");
		// The cast assumes a SynchronizedClass creates CodeSyncOperation instances as its owned
		// operations. The loaded copy is cast the same way further down.
		Operation operation = type.createOwnedOperation("run", null, null);
		((CodeSyncOperation) operation).setSynced(true);
		// ownerElement points at an operation contained in the same class. After the reload it
		// must resolve to that very loaded operation, which is why assertSame is used and not
		// assertEquals.
		type.setOwnerElement(operation);
		LabeledElement pending = factory.createLabeledElement();
		pending.setLabel("B");
		// The pending entry under "name" is a LabeledElement. The eContainer().eContainer() check
		// after the reload expects it to sit two containment levels below the class.
		type.getFeatureMap().put("name", pending);
		CodeSyncAnnotation annotation = factory.createCodeSyncAnnotation();
		annotation.setSource("src");
		annotation.getDetails().put("k", "v");
		type.getEAnnotations().add(annotation);

		URI uri = URI.createFileURI(new File(dir, "model.xmi").getPath());
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.createResource(uri);
		resource.getContents().add(model);
		resource.save(null);

		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		// The model is the only root added to the resource, so index 0 is the model. The true
		// argument makes getResource load the file.
		Model loaded = (Model) other.getResource(uri, true).getContents().get(0);
		CodeSyncNodeType loadedType = (CodeSyncNodeType) loaded.getNestedPackages().get(0);
		SynchronizedClass loadedClass = (SynchronizedClass) loadedType.getOwnedType("A");
		assertTrue(loadedClass.isMarked());
		assertEquals("a", loadedClass.getKey());
		assertEquals("doc", loadedClass.eGet(CodeSyncMetamodelPackage.eINSTANCE.getDocumentationFeature()));
		Operation loadedOperation = loadedClass.getOwnedOperations().get(0);
		assertTrue(((CodeSyncOperation) loadedOperation).isSynced());
		// The reference must point at the operation inside the loaded class, not at the one
		// created before saving.
		assertSame(loadedOperation, loadedClass.getOwnerElement());
		assertEquals("B", ((LabeledElement) loadedClass.getFeatureMap().get("name")).getLabel());
		assertSame(loadedClass, loadedClass.getFeatureMap().get("name").eContainer().eContainer());
		CodeSyncAnnotation loadedAnnotation = (CodeSyncAnnotation) loadedClass.getEAnnotation("src");
		assertEquals("v", loadedAnnotation.getDetails().get("k"));
		// The annotation's back-reference shows it was re-attached to the loaded class, not just
		// copied as detached data.
		assertSame(loadedClass, loadedAnnotation.getEModelElement());
	}
}
