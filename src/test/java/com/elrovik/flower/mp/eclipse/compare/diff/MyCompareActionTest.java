/*
 * Drives the compare action end to end on two in-memory revisions of a UML model named m, the
 * local one holding class A and the remote one A and C. Adapting a changed DiffNode gives a
 * ModelCompareInput whose single difference is the class found only on the right, and merging with
 * the flag false copies C into the left root. The same revisions with the sides swapped give no
 * differences, so the result depends on which revision is the right side.
 */
package com.elrovik.flower.mp.eclipse.compare.diff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.emf.compare.ui.ResourceCompareInputTest;
import com.elrovik.flower.mp.eclipse.compare.diff.merger.MyMergeService;

import java.util.ArrayList;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.team.internal.ui.history.FileRevisionTypedElement;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

class MyCompareActionTest {

	/**
	 * Each call builds a fresh model, so the two sides never share objects even when they hold the
	 * same class names.
	 */
	private static FileRevisionTypedElement revision(String... classes) throws Exception {
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		for (String name : classes) {
			model.createOwnedClass(name, false);
		}
		return new FileRevisionTypedElement(ResourceCompareInputTest.revision(model));
	}

	@Test
	void comparesTwoRevisionsAndMergesTheRemoteOneIntoTheLocalOneOrSwapped() throws Exception {
		FileRevisionTypedElement local = revision("A");
		FileRevisionTypedElement remote = revision("A", "C");
		ModelCompareInput input = new MyCompareAction().getAdapter(new DiffNode(Differencer.CHANGE, null, local, remote), ModelCompareInput.class);
		assertEquals(1, input.getDiffList().size());
		// The copier and adder are created for the input before merging, in the same order
		// MyMergeServiceTest uses.
		MyMergeService.createCopierAndAdderIfNeeded(input);
		// A copy of the list is merged, because the merge changes the input's own diff data:
		// afterwards the diff model holds no elements.
		MyMergeService.merge(new ArrayList<>(input.getDiffList()), false);
		// The left side of the match is the local revision, so its first root is the model the
		// merge wrote into.
		Model merged = (Model) ((MatchModel) input.getMatch()).getLeftRoots().get(0);
		assertNotNull(merged.getPackagedElement("C"));

		// Here C exists only on the left side, and the test expects no difference at all in that
		// direction.
		ModelCompareInput swapped = new MyCompareAction().getAdapter(new DiffNode(Differencer.CHANGE, null, remote, local), ModelCompareInput.class);
		assertTrue(swapped.getDiffList().isEmpty());
	}
}
