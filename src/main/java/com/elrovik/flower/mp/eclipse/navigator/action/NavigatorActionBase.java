/*
 * Base for navigator actions shown for files and code-sync packages. run gives each selected
 * element to openFile one at a time through the selectedElement field, so subclasses read that
 * field instead of an argument.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;

import java.util.List;

import org.eclipse.core.resources.IFile;

/**
 * A navigator action on files and code-sync packages: run, it opens each selected element in turn.
 */
public abstract class NavigatorActionBase extends FlowerActionContribution {

	protected int imageIndex;
	protected String actionId;
	protected boolean multiSelection = true;
	protected Object selectedElement;

	public NavigatorActionBase() {
		getClassesVisibility().add(IFile.class);
		getClassesVisibility().add(CodeSyncPackage.class);
	}

	protected abstract void openFile();

	@Override
	public boolean isVisible(List<?> selection) {
		// With multiSelection false, the action shows only when exactly one element is selected.
		return (multiSelection || selection.size() == 1) && super.isVisible(selection);
	}

	@Override
	public void run(List<?> selection) {
		for (Object element : selection) {
			selectedElement = element;
			openFile();
		}
	}
}
