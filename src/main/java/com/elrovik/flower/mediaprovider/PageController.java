package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.eclipse.part.ModelPage;
import com.elrovik.flower.mp.eclipse.uml4as.SelectionPage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

/**
 * Added the checkbox behaviour to the SelectionPage of UML4AS
 *
 */
public class PageController extends SelectionPage {
	
	/** The tree viewer. */
	protected CheckboxTreeViewer treeViewer;
	
	/** The error message. */
	protected String errorMessage=null;

	/** The check state listener. */
	protected ICheckStateListener checkStateListener=new TreeCheckStateListener(this);
	
	/** The initial expanded. */
	private boolean initialExpanded=false;
	
	public static int createCount;
	
	private static final String[] LABELS;

	// decodes the two label texts
	static {
		String[] encoded = {"", ""};
		String[] labels = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
					case 0:
						key = 84;
						break;
					case 1:
						key = 29;
						break;
					case 2:
						key = 27;
						break;
					case 3:
						key = 121;
						break;
					default:
						key = 86;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			labels[index] = new String(chars).intern();
		}
		LABELS = labels;
	}

	
	/**
	 * Creates a page with the specified name and title.
	 *
	 * @param pageName
	 *            the name of the page
	 * @param title
	 *            the title for this wizard page, or null if none
	 * @param wizard
	 *            the parent wizard
	 */
	public PageController(String pageName, String title, ModelPage wizard) {
		super(pageName, title, wizard);

	}

	@Override
	protected void createPageContents(Composite parent) {
		//Labels above the two columns
		GridData gd = new GridData(GridData.FILL_BOTH);
		Composite control= new Composite(parent, SWT.NONE);
		GridLayout layout= new GridLayout(2, true);
		layout.horizontalSpacing=12;
		control.setLayout(layout);
		control.setLayoutData(gd);
		new Label(control, SWT.NONE).setText(LABELS[0]);
		new Label(control, SWT.NONE).setText(LABELS[1]);
		
		//Super method
		super.createPageContents(control);
		treeViewer=new CheckboxTreeViewer(control, SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = convertWidthInCharsToPixels(1);
		gd.heightHint = convertHeightInCharsToPixels(1);
		Tree treeControl=treeViewer.getTree();
		treeControl.setLayoutData(gd);
		treeControl.setFont(parent.getFont());

		configureViewer(treeViewer);

		treeViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		treeViewer.addCheckStateListener(checkStateListener);
	}
	
	/**
	 * The page is complete only when neither the selection nor the tree reports an error;
	 * otherwise the tree's error is shown first, then the selection's.
	 */
	protected void validatePage() {
		boolean errorStatus = selectionError != null;
		boolean pageCompleteStatus = !errorStatus && this.errorMessage == null;
		this.setPageComplete(pageCompleteStatus);
		if (pageCompleteStatus) setErrorMessage(null);
		else if (this.errorMessage!=null) { setErrorMessage(this.errorMessage); }
		else { setErrorMessage(selectionError);}
	}
	
	@Override
	public void loadFile(IFile file) {
		super.loadFile(file);
		
		if (!this.initialExpanded) {
			initialExpanded=true;
			treeViewer.expandToLevel(file.getProject(), 1);
		}
		
		errorMessage=validateViewer(treeViewer);
		
		validatePage();
	}

	/**
	 * Gets the tree viewer.
	 *
	 * @return the tree viewer
	 */
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}
	
	static String validateViewerOf(PageController pageController, CheckboxTreeViewer treeViewer) {
		return pageController.validateViewer(treeViewer);
	}
}
