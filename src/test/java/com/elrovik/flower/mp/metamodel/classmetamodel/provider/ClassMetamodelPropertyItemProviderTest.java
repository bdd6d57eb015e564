/*
 * Checks two class-metamodel points: whitespace-only in-place text is rejected with
 * EditorException, and the registered view descriptors include a PackageViewDescriptor bound to
 * the UML Package class.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mp.ied.EditorException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.PackageViewDescriptor;

import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

class ClassMetamodelPropertyItemProviderTest {

	@Test
	void blankInplaceTextIsRejected() {
		assertThrows(EditorException.class, () -> ClassMetamodelPropertyItemProvider.parseInplaceText(" \t"));
	}

	@Test
	void theClassMetamodelListsAPackageNode() {
		assertTrue(ClassMetamodelIds.INSTANCE.getViewDescriptors().stream()
				.anyMatch(descriptor -> descriptor instanceof PackageViewDescriptor && descriptor.getEClass() == UMLPackage.Literals.PACKAGE));
	}
}
