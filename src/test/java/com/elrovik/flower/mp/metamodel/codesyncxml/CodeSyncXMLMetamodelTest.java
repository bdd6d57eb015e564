/*
 * Exercises the XML sync metamodel. Setting an element's parent moves it into that parent's
 * children and out of the old parent's, and an attribute added to an element is contained by it.
 * The generated TypeSwitch dispatches each object to the case for its type.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CodeSyncXMLMetamodelTest {

	@Test
	void elementsNestByTheirParentAndHoldTheirAttributes() {
		CodeSyncXMLFactory factory = CodeSyncXMLFactory.eINSTANCE;
		CodeSyncXMLElement root = factory.createCodeSyncXMLElement();
		CodeSyncXMLElement child = factory.createCodeSyncXMLElement();
		child.setName("Button");
		child.setParentElement(root);
		assertEquals(Arrays.asList(child), root.getChildren());
		CodeSyncXMLElement other = factory.createCodeSyncXMLElement();
		// Reparenting takes child out of root, so root is left with zero children and other
		// becomes the container.
		child.setParentElement(other);
		assertEquals(0, root.getChildren().size());
		assertSame(other, child.eContainer());

		NamedValue attribute = factory.createNamedValue();
		attribute.setName("label");
		attribute.setValue("OK");
		child.getAttributes().add(attribute);
		assertSame(child, attribute.eContainer());
		// the feature IDs the synchronizers switch on
		assertEquals(51, CodeSyncXMLPackage.eINSTANCE.getXmlElement_ParentElement().getFeatureID());
		assertEquals(23, CodeSyncXMLPackage.eINSTANCE.getXmlAttribute_Value().getFeatureID());

		// Each case returns a fixed tag, so the two asserts show which case doSwitch chose for an
		// element and for an attribute.
		TypeSwitch<String> kinds = new TypeSwitch<String>() {
			public String caseCodeSyncXMLElement(CodeSyncXMLElement object) { return "element"; }
			public String caseNamedValue(NamedValue object) { return "attribute"; }
		};
		assertEquals("element", kinds.doSwitch(child));
		assertEquals("attribute", kinds.doSwitch(attribute));
	}
}
