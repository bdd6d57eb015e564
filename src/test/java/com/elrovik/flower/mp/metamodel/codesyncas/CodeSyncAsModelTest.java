/*
 * Builds a small model from the ActionScript metaclasses and checks which kinds the create methods
 * return and which feature IDs are assigned. It then saves the model to XMI in memory and loads it
 * back. A second test checks which visit method an anonymous CodeSyncSwitch picks for three
 * factory products.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.junit.jupiter.api.Test;

class CodeSyncAsModelTest {

	@Test
	void buildsSavesAndLoadsAnAsModel() throws Exception {
		// The object returned by this factory method serves as the root. The one from
		// getAttributeFactory is nested in it as a package.
		CodeSyncAsBlock root = CodeSyncFactory.INSTANCE.getParameterFactory();
		ASTypeDefinition folder = CodeSyncFactory.INSTANCE.getAttributeFactory();
		root.getNestedPackages().add(folder);
		ASClassifier type = (ASClassifier) folder.createOwnedType("C", CodeSyncAsPackage.INSTANCE.getASClassifier());
		// A string feature and a boolean feature are set reflectively, so the XMI round trip has
		// both kinds of value to carry.
		type.eSet(CodeSyncAsPackage.INSTANCE.getPrefixFeature(), "mx");
		Property field = type.createOwnedAttribute("f", null);
		Operation method = type.createOwnedOperation("m", null, null);
		method.eSet(CodeSyncAsPackage.LABEL.getLabelAttribute(), true);
		// Calling mark with s leaves an annotation on the type, and the reloaded type reports s as
		// its first annotation source.
		type.mark("s");
		type.getGeneralizations().add(type.newGeneralization());
		Interface contract = (Interface) CodeSyncFactory.INSTANCE.getCommentFactory();
		folder.getOwnedTypes().add(contract);
		// Owned attributes and generalizations created on both the class and the interface come
		// back as the metamodel's own subclasses, not plain UML ones.
		assertTrue(field instanceof MetamodelSyncMarker && method instanceof ASInterface
				&& type.getGeneralizations().get(0) instanceof CodeSyncAsComponent
				&& contract.createOwnedAttribute("p", null) instanceof MetamodelSyncMarker
				&& contract.createGeneralization((Classifier) contract) instanceof CodeSyncAsComponent);
		// Both feature IDs are fixed numbers, so any change to the order or count of features in
		// these metaclasses fails these two asserts.
		assertEquals(67, CodeSyncAsPackage.INSTANCE.getPrefixFeature().getFeatureID());
		assertEquals(61, method.eClass().getFeatureID(CodeSyncAsPackage.LABEL.getLabelAttribute()));

		ResourceSetImpl set = new ResourceSetImpl();
		// The wildcard key maps every extension to the XMI factory, so a.xmi can be created.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = set.createResource(URI.createURI("a.xmi"));
		resource.getContents().add(root);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		// Loading from the saved bytes into a new resource outside the set means nothing can come
		// from the in-memory original.
		Resource loaded = new XMIResourceFactoryImpl().createResource(URI.createURI("b.xmi"));
		loaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		ASClassifier read = (ASClassifier) ((ASTypeDefinition) ((CodeSyncAsBlock) loaded.getContents().get(0))
				.getNestedPackages().get(0)).getOwnedType("C");
		// All five values read back are joined with spaces into one string and compared at once:
		// the prefix, the attribute name, the operation name, the label flag and the annotation
		// source.
		assertEquals("mx f m true s", read.eGet(CodeSyncAsPackage.INSTANCE.getPrefixFeature()) + " "
				+ read.getOwnedAttributes().get(0).getName() + " " + read.getOwnedOperations().get(0).getName() + " "
				+ read.getOwnedOperations().get(0).eGet(CodeSyncAsPackage.LABEL.getLabelAttribute()) + " "
				+ read.getEAnnotations().get(0).getSource());
	}

	@Test
	void switchTriesTheMostSpecificCaseFirst() {
		// Only two visit methods are overridden, one for ASClassifier and one for NamedElement.
		CodeSyncSwitch<String> kinds = new CodeSyncSwitch<String>() {
			public String visit(ASClassifier object) {
				return "class";
			}

			public String visit(org.eclipse.uml2.uml.NamedElement object) {
				return "named";
			}
		};
		// The declared-element object is matched by the ASClassifier case. The other two objects
		// fall through to the NamedElement case.
		assertEquals("class named named", kinds.doSwitch((ASClassifier) CodeSyncFactory.INSTANCE.getDeclaredElementFactory())
				+ " " + kinds.doSwitch(CodeSyncFactory.INSTANCE.getClassifierFactory())
				+ " " + kinds.doSwitch(CodeSyncFactory.INSTANCE.getParameterFactory()));
	}
}
