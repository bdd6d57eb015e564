/*
 * Builds a UML class with one operation and a code-sync class linked to it, then checks both trees
 * of a compare input and the exclusions that follow from the dirty flag. The code-sync tree starts
 * at the synchronized class and lists its operations. The model tree starts at the owner element
 * of that class and lists its UML operation. Exclusions are read from the input again after the
 * flag changes, so the test relies on them being worked out from the current element state rather
 * than fixed when the input is built.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

class CompareTreesTest {

	@Test
	void codeSyncTreeAndModelTreeOfTheInputAndTheResolvedDifferences() {
		// The model goes into a resource before anything is created under it, so the code-sync
		// class added to its packaged elements also belongs to that resource.
		Resource resource = new XMIResourceImpl(URI.createURI("m.uml"));
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		org.eclipse.uml2.uml.Class modelClass = model.createOwnedClass("A", false);
		Operation modelOperation = modelClass.createOwnedOperation("changed", null, null);
		SynchronizedClass type = CodeSyncFactory.instance.createSynchronizedClass();
		model.getPackagedElements().add(type);
		// Links the code-sync class to the UML class; the model tree takes its root from this
		// link, as the getElements assertion shows.
		type.setOwnerElement(modelClass);
		// Created without an owner element, so it has no counterpart in the UML model.
		CodeSyncOperation added = (CodeSyncOperation) type.createOwnedOperation("added", null, null);
		CodeSyncOperation changed = (CodeSyncOperation) type.createOwnedOperation("changed", null, null);
		changed.setOwnerElement(modelOperation);
		// Set through the reflective eSet with the dirty feature; while it is true the input
		// reports no exclusions.
		changed.eSet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), true);
		CompareInput input = new CompareInput(type);

		// Both providers get the same input; the code-sync tree yields the synchronized class
		// itself, and its children come in creation order.
		assertArrayEquals(new Object[] { type }, new ModelContentProvider().getElements(input));
		assertArrayEquals(new Object[] { added, changed }, new ModelContentProvider().getChildren(type));
		ModelTreeContentProvider modelTree = new ModelTreeContentProvider();
		assertArrayEquals(new Object[] { modelClass }, modelTree.getElements(input));
		assertArrayEquals(new Object[] { modelOperation }, modelTree.getChildren(modelClass));
		assertSame(modelClass, modelTree.getParent(modelOperation));

		assertTrue(input.getExclusions().isEmpty());
		// Clearing the flag after the input exists must change what getExclusions returns; the
		// test expects two entries, and they make the UML operation count as excluded.
		changed.eSet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), false);
		assertEquals(2, input.getExclusions().size());
		assertTrue(CodeSyncDiffUtils.isExcluded(modelOperation, input.getExclusions()));
	}
}
