/*
 * When run, fires a property change with id 257 on the editor held by the listener passed in.
 */
package com.elrovik.flower.mp.eclipse.part;

class DirtyStateRunnable implements Runnable {
	final EditorListener listener;

	DirtyStateRunnable(EditorListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		FlowerDiagramEditor.firePropertyChange(listener.editor, 257);
	}
}
