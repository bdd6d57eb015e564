/*
 * Holds the shared state of the code sync compare in one static instance: the editing context
 * whose command stack the undo and redo actions use, the compare viewer, the action source and a
 * busy flag. The fields are plain values set from outside. refresh redraws the viewer only while
 * it has a control that is not disposed, and otherwise does nothing.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.jface.viewers.Viewer;

import com.elrovik.flower.mediaprovider.EditingContext;

/**
 * The code sync compare session: its editing context, its viewer and the actions on its
 * differences.
 */
public class CodeSyncManager {

	private static final CodeSyncManager instance = new CodeSyncManager();

	private EditingContext editingContext;

	private Viewer viewer;

	private ActionSource actionSource;

	private boolean busy;

	public static CodeSyncManager getInstance() {
		return instance;
	}

	/**
	 * Static shortcut that refreshes the shared instance's viewer, if refresh is enabled.
	 */
	public static void refresh() {
		instance.refresh(null);
	}

	public EditingContext getEditingContext() {
		return editingContext;
	}

	public void setEditingContext(EditingContext editingContext) {
		this.editingContext = editingContext;
	}

	public Viewer getViewer() {
		return viewer;
	}

	public void setViewer(Viewer viewer) {
		this.viewer = viewer;
	}

	public ActionSource getActionSource() {
		return actionSource;
	}

	public void setActionSource(ActionSource actionSource) {
		this.actionSource = actionSource;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public boolean isRefreshEnabled() {
		return viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed();
	}

	public void refresh(Object state) {
		if (isRefreshEnabled()) {
			viewer.refresh();
		}
	}
}
