/*
 * Builds a dialog page that shows the given project's resources in a tree, with an open button and
 * a cancel button below it. createControl must run first, because it creates the tree viewer and
 * open button that the selection logic reads and updates. When the tree selection changes, the
 * first selected element is checked. If it is a file whose lowercased extension is a key in
 * EditorRegistry.supportedExtensions, it becomes the selected file and the open button is enabled.
 * Otherwise the selection is cleared and the button is disabled. Static helpers that take the page
 * as an argument give other classes in the package access to this logic and to the selected-file
 * field.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

import com.elrovik.flower.mediaprovider.EditorRegistry;

public class FileSelectionPage extends DialogPage {

	/**
	 * Root of the tree; createControl passes it to the viewer as input.
	 */
	IProject project;
	private TreeViewer treeViewer;
	/**
	 * Null unless the latest selection was a supported file, or setSelectedFile stored a value.
	 */
	private IFile selectedFile;
	private Button openButton;

	/**
	 * Constructor with the given project
	 */
	public FileSelectionPage(IProject project) {
		super();		
		setTitle("");
		this.project = project;
	}

	/**
	 * Getter for the selected file
	 */
	public IFile getSelectedFile() {
		return selectedFile;
	}

	public void createControl(Composite parent) {
		// create the composite to hold the widgets
		if (parent instanceof Shell) {
			((Shell) parent).setText(getTitle());
		}
		Composite composite = new Composite(parent, SWT.NULL);

		//Set the layout for the composite this will be the top-level composite
		setControl(composite);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		composite.setLayout(gridLayout);

		Dialog.applyDialogFont(composite);
		// The convert calls below depend on the font metrics recorded here, so this must run
		// before them.
		initializeDialogUnits(composite);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));

		Label label = new Label(composite,SWT.WRAP);
		label.setFont(parent.getFont());
		label.setText("");

		//Add the tree
		treeViewer = new TreeViewer(composite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL |
				GridData.GRAB_VERTICAL);
		// One-character hints keep the tree's preferred size small; FILL_BOTH and the grab flags
		// then stretch it to the available space.
		data.widthHint = convertWidthInCharsToPixels(1);
		data.heightHint = convertHeightInCharsToPixels(1);
		Tree tree = treeViewer.getTree();
		tree.setLayoutData(data);
		tree.setFont(parent.getFont());

		treeViewer.setContentProvider(new ProjectContentProvider());
		treeViewer.setLabelProvider(new FileLabelProvider(this));
		treeViewer.setInput(project);

		treeViewer.addSelectionChangedListener(new ViewerSelectionListener(this));

		//Add the buttons
		Composite buttonBar = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 5;
		layout.marginWidth = 0;
		layout.makeColumnsEqualWidth = false;
		buttonBar.setLayout(layout);
		buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		buttonBar.setFont(parent.getFont());

		openButton = new Button(buttonBar, SWT.PUSH);
		openButton.setText("");
		// Starts disabled and stays so until handleSelectionChanged sees a supported file.
		openButton.setEnabled(false);
		GridData bData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		bData.widthHint = convertHorizontalDLUsToPixels(61);
		openButton.setLayoutData(bData);
		openButton.addSelectionListener(new ButtonSelectionAdapter(this));

		Button cancelButton = new Button(buttonBar, SWT.PUSH);
		cancelButton.setText("");
		bData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		bData.widthHint = convertHorizontalDLUsToPixels(61);
		cancelButton.setLayoutData(bData);
		cancelButton.addSelectionListener(new WidgetSelectionAdapter(this));
	}

	/**
	 * The event is ignored and the viewer's current selection is read instead. Selecting a folder
	 * clears selectedFile and disables the button; selecting a file named Clip.MP4 looks up the
	 * key mp4.
	 */
	static void handleSelectionChanged(FileSelectionPage owner, SelectionChangedEvent event) {
		TreeSelection selection = (TreeSelection)owner.treeViewer.getSelection();
		Object selectedElement = selection.getFirstElement();
		if(selectedElement != null && selectedElement instanceof IFile && owner.isSupportedFile((IFile)selectedElement)) {
			owner.selectedFile = (IFile)selectedElement;
			owner.openButton.setEnabled(true);
		} else {
			owner.selectedFile = null;
			owner.openButton.setEnabled(false);		
		}
	}

	static boolean checkSupportedFile(FileSelectionPage owner, IFile file) {
		return owner.isSupportedFile(file);
	}

	/**
	 * Stores the file without checking support and without touching the open button.
	 */
	static void setSelectedFile(FileSelectionPage owner, IFile file) {
		owner.selectedFile = file;
	}

	/**
	 * Close the dialog
	 */
	protected void close() {
		// Disposing the shell closes the whole dialog window, along with this page's widgets.
		getShell().dispose();
	}

	/**
	 * The content provider class for the tree viewer
	 */
	class ProjectContentProvider implements ITreeContentProvider {

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		/**
		 * Top-level rows are the input project's direct members.
		 */
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object element) {
			if (element instanceof IContainer) {
				// On CoreException the trace is printed and an empty array is returned, so the
				// container shows no children.
				try {
					return ((IContainer) element).members();
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			if (element instanceof IResource) {
				return ((IResource) element).getParent();
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			// Every container is reported as expandable without calling members, so an empty
			// folder still shows an expander.
			if (element instanceof IContainer) {
				return true;
			}
			return false;
		}
	}

	private boolean isSupportedFile(IFile selectedFile){
		// A file with no extension counts as unsupported. The extension is lowercased before the
		// lookup, so only lowercase keys can match.
		if(selectedFile.getFileExtension() != null){
			return EditorRegistry.supportedExtensions.containsKey(selectedFile.getFileExtension().toLowerCase());
		} else {
			return false;
		}
	}

}
