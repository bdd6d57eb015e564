/*
 * Checks that the ActionScript and UML metamodel syncs support the metamodels given by
 * CodeSyncAsPackage2, and that the shared MetamodelSyncRegistry lists the ActionScript sync's
 * label.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesync.MetamodelSyncRegistry;

class MetamodelSyncTest {

	@Test
	void asMetamodelsRegisterForTheirMetamodels() {
		MetamodelSync as = new MetamodelSync();
		UmlMetamodelSync uml = new UmlMetamodelSync();
		assertTrue(as.getSupportMetamodels().contains(CodeSyncAsPackage2.METAMODEL));
		assertTrue(uml.getSupportMetamodels().contains(CodeSyncAsPackage2.SUPPORTED_METAMODEL));
		// The registry is a singleton instance, so this check runs only after both syncs have been
		// constructed.
		assertTrue(MetamodelSyncRegistry.instance.getLabels().contains(as.getLabel()));
	}
}
