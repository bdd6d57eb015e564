/*
 * Tests CompareInput on a SynchronizedClass A with three CodeSyncOperations. The operation added
 * is given no owner element, changed has one and is marked dirty, and unchanged shares changed's
 * owner element and stays clean. One test expects a diff group per differing operation in owned
 * order. The other applies changed's difference with ApplyChangeCommand through CodeSyncManager's
 * editing context. It then undoes and redoes that change on the context's command stack, checking
 * the dirty flag and the groups each time.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

class CodeSyncCompareTest {

	/**
	 * The operations are kept in fields so tests can compare diffs with the exact instances
	 * createInput made; each test calls createInput for fresh ones.
	 */
	private SynchronizedClass type;

	private CodeSyncOperation added;

	private CodeSyncOperation changed;

	private CompareInput createInput() {
		type = CodeSyncFactory.instance.createSynchronizedClass();
		type.setName("A");
		// createOwnedOperation on a SynchronizedClass is expected to return CodeSyncOperation
		// instances, which these casts rely on.
		added = (CodeSyncOperation) type.createOwnedOperation("added", null, null);
		changed = (CodeSyncOperation) type.createOwnedOperation("changed", null, null);
		Operation unchanged = type.createOwnedOperation("unchanged", null, null);
		changed.setOwnerElement(UMLFactory.eINSTANCE.createOperation());
		((CodeSyncOperation) unchanged).setOwnerElement(changed.getOwnerElement());
		// Only changed is dirty; with its owner element set, it is expected to produce a DiffNode,
		// while added produces an ElementDiff.
		changed.eSet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty(), true);
		return new CompareInput(type);
	}

	@Test
	void differencesOfTheCodeSyncElementsAndTheirModelElements() {
		CompareInput input = createInput();
		// unchanged produces no group, so two remain: index 0 for added, and index 1 for changed,
		// for which DiffHelper.getIndex also reports 1.
		assertEquals(2, input.getDiffs().size());
		DiffGroup addedGroup = (DiffGroup) input.getDiffs().get(0);
		assertSame(added, addedGroup.getElement());
		assertTrue(addedGroup.getChildren().get(0) instanceof ElementDiff);
		DiffGroup changedGroup = (DiffGroup) input.getDiffs().get(1);
		assertSame(changed, changedGroup.getChildren().get(0).getElement());
		assertTrue(changedGroup.getChildren().get(0) instanceof DiffNode);
		assertEquals(1, DiffHelper.getIndex(changedGroup));
	}

	@Test
	void applyingAChangeRemovesItsDifferenceAndGroupUntilUndone() {
		CompareInput input = createInput();
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		// The undo and redo below use this context's command stack, while the command receives
		// only the diff, so the context must reach it through the CodeSyncManager singleton.
		EditingContext domain = new EditingContext(adapterFactory, null);
		CodeSyncManager.getInstance().setEditingContext(domain);
		DiffGroup changedGroup = (DiffGroup) input.getDiffs().get(1);

		// Applying the change clears changed's dirty flag and empties its group, which then leaves
		// getDiffs, so one diff remains.
		new ApplyChangeCommand(changedGroup.getChildren().get(0)).runInDomain();
		assertEquals(Boolean.FALSE, changed.eGet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty()));
		assertEquals(1, input.getDiffs().size());
		assertTrue(changedGroup.getChildren().isEmpty());

		// Undo restores the dirty flag and puts the same group object back at index 1, holding one
		// child again.
		domain.getCommandStack().undo();
		assertEquals(Boolean.TRUE, changed.eGet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty()));
		assertSame(changedGroup, input.getDiffs().get(1));
		assertEquals(1, DiffHelper.getCount(changedGroup));

		// Redo removes the group once more.
		domain.getCommandStack().redo();
		assertFalse(input.getDiffs().contains(changedGroup));
	}
}
