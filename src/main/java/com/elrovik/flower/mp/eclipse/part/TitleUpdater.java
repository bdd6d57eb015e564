package com.elrovik.flower.mp.eclipse.part;

class TitleUpdater implements Runnable {

	private final NameChangeListener holder;

	TitleUpdater(final NameChangeListener holder) {
		this.holder = holder;
	}

	/**
	 * Updates the part name and the title tool tip of the FlowerDiagramEditor
	 * from the name and tool tip text of its editor input.
	 */
	public void run() {
		final DiagramEditorInput input = (DiagramEditorInput) holder.editor.getEditorInput();
		FlowerDiagramEditor.setPartName(holder.editor, input.getName());
		FlowerDiagramEditor.setTitleToolTip(holder.editor, input.getToolTipText());
	}

}
