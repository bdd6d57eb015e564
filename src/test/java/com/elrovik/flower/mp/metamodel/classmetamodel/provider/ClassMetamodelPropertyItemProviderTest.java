package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elrovik.flower.mp.ied.EditorException;

import org.junit.jupiter.api.Test;

class ClassMetamodelPropertyItemProviderTest {

	@Test
	void blankInplaceTextIsRejected() {
		assertThrows(EditorException.class, () -> ClassMetamodelPropertyItemProvider.parseInplaceText(" \t"));
	}
}
