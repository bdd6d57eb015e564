/*
 * Undoable command that prunes empty difference groups. execute walks up from the given group,
 * detaches each empty one from its parent group and records where it sat; undo and redo replay
 * that record.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.mediaprovider.EditingContext;

/**
 * Removes a difference group from its group once it has no children left, and so on up
 * the chain of groups; undoable.
 */
public class DetachCommand extends AbstractCommand {

	private final EditingContext domain;

	private final DiffGroup group;

	/**
	 * The three lists run in parallel: entry i holds a detached group, the group it was in, and
	 * its index there.
	 */
	private final List<DiffGroup> removed = new ArrayList<DiffGroup>();

	private final List<DiffGroup> containers = new ArrayList<DiffGroup>();

	private final List<Integer> indexes = new ArrayList<Integer>();

	public DetachCommand(EditingContext domain, DiffGroup group) {
		this.domain = domain;
		this.group = group;
	}

	@Override
	protected boolean prepare() {
		return true;
	}

	public void execute() {
		removed.clear();
		containers.clear();
		indexes.clear();
		DiffGroup current = group;
		// Stops at the first group that still has children, or at one whose container is not a
		// DiffGroup, so the top group is never detached; once a child is gone, its parent may now
		// be empty and is checked next.
		while (current != null && current.getChildren().isEmpty() && current.eContainer() instanceof DiffGroup) {
			DiffGroup container = (DiffGroup) current.eContainer();
			removed.add(current);
			containers.add(container);
			indexes.add(container.getChildren().indexOf(current));
			container.getChildren().remove(current);
			current = container;
		}
	}

	@Override
	public void undo() {
		// Reinserts in reverse so each parent is back in place before its child, and each recorded
		// index matches its list as it was at removal.
		for (int i = removed.size() - 1; i >= 0; i--) {
			containers.get(i).getChildren().add(indexes.get(i), removed.get(i));
		}
	}

	public void redo() {
		for (int i = 0; i < removed.size(); i++) {
			containers.get(i).getChildren().remove(removed.get(i));
		}
	}
}
