/*
 * Keeps three maps per sync run. LEFT maps a counterpart to its model element, RIGHT maps a model
 * element to its counterpart, and CONTAINER maps a container to its element. registerMapping
 * records a pair both ways. registerMoved filters move events and then calls moveMapping, which
 * reorders the parent list and re-keys the maps. The static SyncFlags.inProgress flag, read on
 * entry, picks which branch each step takes.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract class AbstractObjectMapping<ME extends EObject, AE> extends AbstractCodeSync<ME, AE> {

	/**
	 * Slots in the map array built by createMaps.
	 */
	protected static final int LEFT_INDEX = 0;
	protected static final int RIGHT_INDEX = 1;
	protected static final int CONTAINER_INDEX = 2;
	
	public AbstractObjectMapping(SyncContext context) {
		super(context);
	}
	
	@Override
	protected SyncResult createSyncInfo(ME me, AE ae) throws CodeSyncException {
		SyncResult syncInfo = new SyncResult();
		syncInfo.synced = ElementResolver.isRelevant(me);
		return syncInfo;
	}
	
	@Override
	protected HashMap<ME, ME>[] createMaps() {
		// A raw array is used because Java cannot create generic arrays; its three entries match
		// the index constants above.
		return new HashMap[] {new HashMap<ME, ME>(), new HashMap<ME, ME>(), new HashMap<ME, ME>()};
	}
	
	@Override
	protected void registerMapping(ME me, ME ae, HashMap<ME, ME>[] maps) {
		// Storing both directions lets either side find its partner.
		maps[LEFT_INDEX].put(ae, me);
		maps[RIGHT_INDEX].put(me, ae);
		
		// The container entry is added only outside in-progress mode, for a non-null, relevant
		// counterpart; the raw cast lets the container serve as a key.
		if (!SyncFlags.inProgress && ae != null && ElementResolver.isRelevant(ae)) {
			((HashMap) maps[CONTAINER_INDEX]).put(ElementResolver.getContainer(ae), ae);
		}
	}
	
	protected void moveMapping(ME source, ME destination, EList<ME> parentList, HashMap<ME, ME>[] maps) {
		boolean inProgress = SyncFlags.inProgress;
		int index = parentList.indexOf(source);
		
		if (!inProgress) {
			// Places destination just after source, or at source's own slot when source is last:
			// with 4 items and source at 1, destination goes to 2; with source at 3 it goes to 3.
			parentList.move(index < (parentList.size()-1) ? ++ index : index, destination);
		}
		
		// Removes destination's entries from both maps and re-pairs the two partners they held
		// with each other.
		if (inProgress ? index != 0 : maps[LEFT_INDEX].containsKey(destination)) {
			ME moved = maps[LEFT_INDEX].remove(destination);
			ME origin = maps[RIGHT_INDEX].remove(destination);
			maps[LEFT_INDEX].put(origin, moved);
			maps[RIGHT_INDEX].put(moved, origin);
		}
		
		// Drops source from both maps, keeping its former counterpart so destination can take it
		// over below.
		maps[LEFT_INDEX].remove(source);
		ME moved = maps[RIGHT_INDEX].remove(source);
		
		ME container = maps[CONTAINER_INDEX].remove(source);
		if (!inProgress) {
			if (container != null) {
				// Outside in-progress mode, the container is handed to destination, and
				// destination inherits source's mappings.
				ElementResolver.transfer(container, destination);
				maps[CONTAINER_INDEX].put(destination, container);
			}
			maps[LEFT_INDEX].put(moved, destination);
			maps[RIGHT_INDEX].put(destination, moved);
		}
		
		// When CodeSyncException.busy is set, the in-progress flag ends up as the opposite of its
		// value on entry.
		if (CodeSyncException.busy) {
			SyncFlags.inProgress = ! inProgress;
		}
	}

	@Override
	protected void registerMoved(ME source, ME destination, EList<ME> parentList, HashMap<ME, ME>[] maps) {
		boolean inProgress = SyncFlags.inProgress;
		
		if (!inProgress) {
			if (source == maps[LEFT_INDEX].get(destination)) {
				return;
			}
			EObject container = ElementResolver.getContainer(destination);
			if (source == container && ElementResolver.isRelevant(destination)) {
				return;
			}
		} else if (ElementResolver.isRelevant(source)) {
			return;
		}
		
		moveMapping(source, destination, parentList, maps);
	}
}
