/*
 * Builds the tool bar actions of the code sync compare. Actions on a difference are created anew
 * on each call: accept for a whole group, or, for a single difference, apply it and also detach it
 * when it sits inside a group. Undo/redo and next/previous navigation are built on first request
 * and then reused, and they read their resources from the CodeSyncImages bundle under the key
 * prefixes below.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.Action;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;

/**
 * The actions of the code sync compare: those on a difference (accept or detach a group,
 * apply a change) and undo/redo.
 */
public class ActionSource {

	private static final String APPLY_KEY = "action.apply.";

	private static final String ACCEPT_KEY = "action.accept.";

	private static final String DETACH_KEY = "action.detach.";

	private static final String UNDO_KEY = "action.undo.";

	private static final String REDO_KEY = "action.redo.";

	private static final String NEXT_KEY = "action.next.";

	private static final String PREVIOUS_KEY = "action.previous.";

	private List<Action> commonActions;

	private List<Action> navigationActions;

	/**
	 * Returns an empty list for null. A group gets only accept, a difference inside a group gets
	 * apply then detach, and a top-level difference gets only apply.
	 */
	public Collection<Action> getDifferenceActions(DiffElement difference) {
		List<Action> actions = new ArrayList<Action>();
		if (difference instanceof DiffGroup) {
			actions.add(new LabelledAction(new CreateDiffCommand(difference), ACCEPT_KEY));
		} else if (difference != null) {
			actions.add(new LabelledAction(new ApplyChangeCommand(difference), APPLY_KEY));
			if (difference.eContainer() instanceof DiffGroup) {
				actions.add(new LabelledAction(new DetachDiffCommand(difference), DETACH_KEY));
			}
		}
		return actions;
	}

	/**
	 * Returns the same fresh list as getDifferenceActions, typed as Iterable.
	 */
	public Iterable<Action> getActions(DiffElement difference) {
		return getDifferenceActions(difference);
	}

	public Iterable<Action> getCommonActions() {
		// Created on the first call and kept, so every later call returns the same two action
		// objects.
		if (commonActions == null) {
			commonActions = new ArrayList<Action>();
			commonActions.add(new CodeSyncUndoAction(this, CodeSyncImages.instance.getBundle(), UNDO_KEY));
			commonActions.add(new CodeSyncRedoAction(this, CodeSyncImages.instance.getBundle(), REDO_KEY));
		}
		return commonActions;
	}

	public Iterable<Action> getNavigationActions() {
		// Built lazily like the common actions, so the tool bar rebuilds in the merge viewer reuse
		// one pair of navigation actions.
		if (navigationActions == null) {
			navigationActions = new ArrayList<Action>();
			navigationActions.add(new NavigateAction(CodeSyncImages.instance.getBundle(), NEXT_KEY, 1));
			navigationActions.add(new NavigateAction(CodeSyncImages.instance.getBundle(), PREVIOUS_KEY, -1));
		}
		return navigationActions;
	}
}
