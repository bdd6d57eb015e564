/*
 * Hands every change operation to the wrapped change unchanged; the wrapper adds only the compare
 * input that getInput returns.
 */
package com.elrovik.emf.compare.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * A refactoring change that carries the compare input its preview shows in a
 * {@link CompareChangePreviewViewer}.
 */
public class ChangeWrapper extends Change {

	private final Change change;

	/**
	 * Held as given and never read by the change operations.
	 */
	private final Object input;

	public ChangeWrapper(Change change, Object input) {
		this.change = change;
		this.input = input;
	}

	public Object getInput() {
		return input;
	}

	@Override
	public String getName() {
		return change.getName();
	}

	@Override
	public void initializeValidationData(IProgressMonitor pm) {
		change.initializeValidationData(pm);
	}

	@Override
	public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException {
		return change.isValid(pm);
	}

	@Override
	public Change perform(IProgressMonitor pm) throws CoreException {
		// Returns the wrapped change's undo change as is, so undo runs on that change and not on a
		// wrapper carrying the input.
		return change.perform(pm);
	}

	@Override
	public Object getModifiedElement() {
		return change.getModifiedElement();
	}
}
