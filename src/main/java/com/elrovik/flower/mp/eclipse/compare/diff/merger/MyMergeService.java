/*
 * Static merge service. merge flattens diff groups, puts ModelElementChangeRightTarget differences
 * first, and runs each difference through a merger chosen by its class. A copier is rebuilt
 * whenever the compare input's match model changes; it is kept in static state shared by all
 * callers and handed out through two getters.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.merger;

import com.elrovik.flower.mp.eclipse.compare.diff.merger.oldcopier.CopierAndAdder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

import org2.eclipse.emf.compare.diff.merge.DefaultMerger;
import org2.eclipse.emf.compare.diff.merge.IMerger;
import org2.eclipse.emf.compare.diff.merge.IMergerProvider;
import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.DiffGroup;
import org2.eclipse.emf.compare.diff.metamodel.ModelElementChangeRightTarget;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

/**
 * Merges differences through the mergers of {@link MyDefaultMergerProvider}; holds the copier that brings
 * remote elements into the local model during a right-to-left merge.
 */
public class MyMergeService {

	/**
	 * Maps difference classes to merger classes; a class missing from the map gets a
	 * DefaultMerger.
	 */
	private static final IMergerProvider MERGER_PROVIDER = new MyDefaultMergerProvider();

	/**
	 * Gives the XMI ID of an object held in an XML resource, and null for any other object or one
	 * outside a resource.
	 */
	private static final Function<EObject, String> XMI_ID_PROVIDER = object -> object.eResource() instanceof XMLResource
			? ((XMLResource) object.eResource()).getID(object) : null;

	private static CopierAndAdder copierAndAdder;

	/**
	 * The match model the current copier was built for, compared by reference.
	 */
	private static Object copierMatch;

	public static void merge(List<DiffElement> diffs, boolean leftToRight) {
		List<DiffElement> elementChanges = new ArrayList<DiffElement>();
		List<DiffElement> others = new ArrayList<DiffElement>();
		collect(diffs, elementChanges, others);
		// Element changes are merged before all other differences; each list keeps its original
		// order.
		elementChanges.addAll(others);
		for (DiffElement diff : elementChanges) {
			// Differences that are no longer in a container are skipped.
			if (diff.eContainer() == null) {
				continue;
			}
			IMerger merger = createMerger(diff);
			// Left to right undoes the change in the target; otherwise it is applied in the
			// origin.
			if (leftToRight) {
				merger.undoInTarget();
			} else {
				merger.applyInOrigin();
			}
		}
	}

	private static void collect(List<DiffElement> diffs, List<DiffElement> elementChanges, List<DiffElement> others) {
		for (DiffElement diff : diffs) {
			if (diff instanceof DiffGroup) {
				collect(((DiffGroup) diff).getSubDiffElements(), elementChanges, others);
			} else if (diff instanceof ModelElementChangeRightTarget) {
				elementChanges.add(diff);
			} else {
				others.add(diff);
			}
		}
	}

	private static IMerger createMerger(DiffElement diff) {
		// Lookup is by exact runtime class, so a subclass missing from the map falls back to
		// DefaultMerger.
		Class<? extends IMerger> type = MERGER_PROVIDER.getMergers().get(diff.getClass());
		IMerger merger;
		try {
			// A new merger per difference, made through its no-argument constructor; a missing or
			// failing constructor becomes an IllegalStateException.
			merger = type == null ? new DefaultMerger() : type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		merger.setDiffElement(diff);
		return merger;
	}

	public static void createCopierAndAdderIfNeeded(ModelCompareInput input) {
		// Rebuilt on first use or when the input's match is a different object; otherwise the
		// existing copier is kept.
		if (copierAndAdder == null || copierMatch != input.getMatch()) {
			copierMatch = input.getMatch();
			copierAndAdder = new CopierAndAdder(copierMatch);
		}
	}

	public static CopierAndAdder getCopierAndAdder() {
		return copierAndAdder;
	}

	/**
	 * Returns the same copier as getCopierAndAdder.
	 */
	public static CopierAndAdder getEmfAddToResourceHelper() {
		return copierAndAdder;
	}

	public static Function<EObject, String> getEmfCompareXMIIDProvider() {
		return XMI_ID_PROVIDER;
	}
}
