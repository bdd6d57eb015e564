package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Links the navigator with the diagram editors: while linking is on, the diagram of the activated
 * editor is selected in the navigator, and turning linking on activates the active editor.
 */
public class NavigatorLinker implements IPartListener {

	CommonNavigator commonNavigator;

	public NavigatorLinker(CommonNavigator commonNavigator) {
		this.commonNavigator = commonNavigator;
		commonNavigator.addPropertyListener(new EditorLinkListener(this));
		commonNavigator.getSite().getPage().addPartListener(this);
	}

	public void partActivated(IWorkbenchPart part) {
		if (part instanceof FlowerDiagramEditor && commonNavigator.isLinkingEnabled()) {
			commonNavigator.selectReveal(new StructuredSelection(((DiagramEditorInput) ((FlowerDiagramEditor) part).getEditorInput()).getDiagram()));
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
		if (part == commonNavigator) {
			part.getSite().getPage().removePartListener(this);
		}
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
}
