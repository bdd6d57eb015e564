/*
 * Builds a wizard page that shows, top to bottom, a single-selection list of the labels registered
 * in MetamodelSyncRegistry, a checkbox tree of workspace folders and two check boxes. loadFile
 * must run after createControl, since it drives the tree: it sets the workspace root as input,
 * records whether anything is checked and calls updateButtons. updateButtons is where the state
 * meets. The checked flag enables the boxes, validateViewer and selectionError give the error
 * message, and the page completes only with a list selection and no error.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mp.eclipse.part.ModelPage;
import com.elrovik.flower.mp.metamodel.codesync.MetamodelSyncRegistry;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * The second page of the UML4AS wizard: the package to start from, the source folders to
 * synchronize and the two preferences of the new model file.
 */
public class SelectionPage extends WizardPage {
	protected final ModelPage filePage;
	/**
	 * An extra error message. It is shown only when the viewer has no error of its own, and any
	 * non-null value keeps the page incomplete.
	 */
	protected String selectionError;
	Object input;
	/**
	 * Holds the last computeChecked result; it decides whether the two check boxes are enabled.
	 */
	boolean checked;
	private List list;
	private CheckboxTreeViewer viewer;
	private Button firstCheckBox;
	private Button secondCheckBox;

	public SelectionPage(String pageName, String title, ModelPage filePage) {
		super(pageName);
		setTitle(title);
		this.filePage = filePage;
		// The page starts incomplete; within this class, only updateButtons can mark it complete.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout());
		// Runs before the tree is created, so what a subclass adds here sits above the tree in the
		// one-column grid.
		createPageContents(container);
		viewer = new CheckboxTreeViewer(container, SWT.BORDER);
		viewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		// Providers are set here, but the input is only given later by loadFile.
		configureViewer(viewer);
		viewer.addCheckStateListener(new CheckStateHandler(this));
		firstCheckBox = new Button(container, SWT.CHECK);
		secondCheckBox = new Button(container, SWT.CHECK);
		setControl(container);
	}

	protected void createPageContents(Composite parent) {
		list = new List(parent, SWT.SINGLE | SWT.BORDER);
		list.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (String label : MetamodelSyncRegistry.instance.getLabels())
			list.add(label);
		// Preselecting the first label lets the page complete without the user touching the list.
		// With no registered labels, getSelectionIndex stays -1 and the page can never complete.
		if (list.getItemCount() > 0)
			list.select(0);
	}

	/**
	 * Shows the folders of the workspace's projects.
	 */
	protected void configureViewer(CheckboxTreeViewer treeViewer) {
		treeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object inputElement) {
				// Root elements are the input's accessible child containers, so the workspace root
				// shows its open projects.
				return getChildren(inputElement);
			}

			public Object[] getChildren(Object element) {
				java.util.List<IResource> children = new java.util.ArrayList<IResource>();
				try {
					// Only accessible containers are kept and files are dropped, so the tree holds
					// projects and folders. Every element passed in must be an IContainer, or the
					// cast fails.
					for (IResource member : ((IContainer) element).members())
						if (member instanceof IContainer && member.isAccessible())
							children.add(member);
				} catch (CoreException e) {
					// members() failures are rethrown unchecked, because these provider methods
					// cannot declare CoreException.
					throw new RuntimeException(e);
				}
				return children.toArray();
			}

			public Object getParent(Object element) {
				return ((IResource) element).getParent();
			}

			public boolean hasChildren(Object element) {
				// Answers by listing the members, so each expandability check costs a full
				// members() call.
				return getChildren(element).length > 0;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
		treeViewer.setLabelProvider(new WorkbenchLabelProvider());
	}

	/**
	 * Only folders can be checked: returns the path of the first other element checked, or null.
	 */
	protected String validateViewer(CheckboxTreeViewer treeViewer) {
		// Projects show in the tree and can be checked too. An IProject is not an IFolder, so
		// checking project /Demo makes "/Demo" the error.
		for (Object element : treeViewer.getCheckedElements())
			if (!(element instanceof IFolder))
				return ((IResource) element).getFullPath().toString();
		return null;
	}

	/**
	 * Shows the folders of the workspace, the project of the new model file expanded.
	 */
	public void loadFile(IFile file) {
		// The input is always the workspace root; the file only picks which project to expand.
		input = ResourcesPlugin.getWorkspace().getRoot();
		// The identity check skips setInput on later calls, which would rebuild the tree. The
		// project is therefore expanded only the first time.
		if (viewer.getInput() != input) {
			viewer.setInput(input);
			// Expands the project one level, showing its top-level folders.
			viewer.expandToLevel(file.getProject(), 1);
		}
		// The result depends only on the viewer's checked elements, not on the element passed.
		checked = computeChecked(input);
		updateButtons();
	}

	boolean computeChecked(Object element) {
		return viewer.getCheckedElements().length > 0;
	}

	/**
	 * The preferences apply to synchronized folders; the page is complete when a package is
	 * selected and only folders are checked.
	 */
	void updateButtons() {
		// With nothing checked, both preference boxes are disabled.
		firstCheckBox.setEnabled(checked);
		secondCheckBox.setEnabled(checked);
		String viewerError = validateViewer(viewer);
		// The viewer's error takes precedence over selectionError; with neither, null clears the
		// message.
		setErrorMessage(viewerError != null ? viewerError : selectionError);
		// Example: a label selected and only folders checked gives a complete page, and so does
		// nothing checked at all. Checking a project makes validateViewer return its path, which
		// leaves the page incomplete.
		setPageComplete(list.getSelectionIndex() >= 0 && viewerError == null && selectionError == null);
	}

	protected void validatePage() {
		// An overridable entry point that does exactly what updateButtons does.
		updateButtons();
	}

	public List getList() {
		return list;
	}

	public CheckboxTreeViewer getViewer() {
		return viewer;
	}

	public Button getFirstCheckBox() {
		return firstCheckBox;
	}

	public Button getSecondCheckBox() {
		return secondCheckBox;
	}
}
