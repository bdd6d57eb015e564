/*
 * Builds a local and a remote UML model in XMI resources, matches and diffs them with the generic
 * engines, and merges the differences from the remote side into the local one. The remote variant
 * differs in three ways: attribute p of A is typed D instead of B, the comment also annotates B,
 * and an extra class C with an XMI id generalizes A. The second test gives two classes with
 * different names the same XMI id, and expects the pairing to follow the shared id rather than the
 * names.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mp.eclipse.compare.diff.engines.MyGenericDiffEngine;
import com.elrovik.flower.mp.eclipse.compare.diff.engines.MyGenericMatchEngine;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.DiffModel;
import org2.eclipse.emf.compare.diff.metamodel.ModelElementChangeRightTarget;
import org2.eclipse.emf.compare.diff.metamodel.ReferenceChangeRightTarget;
import org2.eclipse.emf.compare.diff.metamodel.UpdateReference;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

class MyMergeServiceTest {

	/**
	 * The flag picks the variant; both create A, B and D in that order under a model named m, so
	 * only the changes listed for the remote side differ.
	 */
	private static XMLResource model(String name, boolean remote) {
		XMLResource resource = new XMIResourceImpl(URI.createURI(name));
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		resource.getContents().add(model);
		Class a = model.createOwnedClass("A", false);
		Class b = model.createOwnedClass("B", false);
		Class d = model.createOwnedClass("D", false);
		a.createOwnedAttribute("p", remote ? d : b);
		Comment comment = model.createOwnedComment();
		comment.getAnnotatedElements().add(a);
		if (remote) {
			comment.getAnnotatedElements().add(b);
			Class c = model.createOwnedClass("C", false);
			c.createGeneralization(a);
			// The id is set on the remote resource only; after the merge the local resource must
			// carry the same id for the copied class.
			resource.setID(c, "c-id");
		}
		return resource;
	}

	/**
	 * Matching runs first, and its MatchModel is both the input of the diff engine and the match
	 * half of the compare input.
	 */
	private static ModelCompareInput compare(XMLResource local, XMLResource remote) {
		MatchModel match = new MyGenericMatchEngine().resourceMatch(local, remote);
		return new ModelCompareInput(match, new MyGenericDiffEngine().doDiff(match));
	}

	@Test
	void mergesRemoteChangesIntoLocalModel() {
		XMLResource local = model("local.uml", false);
		ModelCompareInput input = compare(local, model("remote.uml", true));
		List<DiffElement> diffs = new ArrayList<DiffElement>(input.getDiffList());
		// Three differences for the three changes: the first is expected as
		// ModelElementChangeRightTarget, an element present only on the right, and a reference
		// change and a reference update are among the rest.
		assertEquals(3, diffs.size());
		assertTrue(diffs.get(0) instanceof ModelElementChangeRightTarget);
		assertTrue(diffs.stream().anyMatch(diff -> diff instanceof ReferenceChangeRightTarget));
		assertTrue(diffs.stream().anyMatch(diff -> diff instanceof UpdateReference));
		// With the flag true the merge is rejected with IllegalArgumentException, and the same
		// list still merges afterwards, so the rejection leaves the differences usable.
		assertThrows(IllegalArgumentException.class, () -> MyMergeService.merge(diffs, true));

		// Prepares the copier and adder on the input; the merge with false then copies right-side
		// elements into the local model.
		MyMergeService.createCopierAndAdderIfNeeded(input);
		MyMergeService.merge(diffs, false);
		Model model = (Model) local.getContents().get(0);
		Class c = (Class) model.getPackagedElement("C");
		// The generalization of the copied C points at the local A, not the remote one, so
		// references inside copied elements end up on the matched local elements.
		assertSame(model.getPackagedElement("A"), c.getGeneralizations().get(0).getGeneral());
		assertEquals("c-id", local.getID(c));
		assertTrue(model.getOwnedComments().get(0).getAnnotatedElements().contains(model.getPackagedElement("B")));
		// Each merged difference is removed from the diff model, leaving it empty.
		assertTrue(((DiffModel) input.getDiff()).getOwnedElements().isEmpty());
	}

	@Test
	void matchesByXmiIdBeforeName() {
		XMLResource local = model("local.uml", false);
		XMLResource remote = model("remote.uml", false);
		Model left = (Model) local.getContents().get(0);
		Model right = (Model) remote.getContents().get(0);
		// Local B and remote D share an id; with the models otherwise equal, remote B is left
		// without a partner and is reported as present only on the right.
		local.setID(left.getPackagedElement("B"), "b-id");
		remote.setID(right.getPackagedElement("D"), "b-id");
		ModelCompareInput input = compare(local, remote);
		List<DiffElement> diffs = input.getDiffList();
		// Besides that element the test expects exactly one more difference, a reference update.
		assertEquals(2, diffs.size());
		assertSame(right.getPackagedElement("B"), ((ModelElementChangeRightTarget) diffs.get(0)).getRightElement());
		assertTrue(diffs.get(1) instanceof UpdateReference);
	}
}
