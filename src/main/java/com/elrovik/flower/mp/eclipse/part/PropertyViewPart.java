package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.part.ViewPart;

import com.elrovik.flower.mediaprovider.EditorCallbacks;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class PropertyViewPart extends ViewPart implements ISelectionListener {

	public static final String VIEW_ID = decode("");

	private IWorkbenchPart activePart;

	private PageBook pageBook;

	private Form form;

	private Label emptyLabel;

	private Text text;

	private boolean busy;

	private boolean editing;

	private EditorCallbacks callbacks = new PartSyncCallbacks(this);

	private static final String emptyLabelText = decode("");

	/**
	 * Strings are kept XOR-encoded with a repeating five value key.
	 */
	private static String decode(final String encoded) {
		char[] chars = encoded.toCharArray();
		int[] key = { 82, 12, 43, 93, 92 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		return new String(chars).intern();
	}

	/**
	 * Builds the part view.
	 * The view consists of:
	 * <ul>
	 * <li>emptyLabel, the page shown at start</li>
	 * <li>a text with all the elements properties</li>
	 * </ul>
	 * Also adds a focus listener and a key listener to the text field, and
	 * registers this part as a selection listener on the workbench page.
	 * 
	 *  @param parent the parent <code>Composite</code>
	 */
	public void createPartControl(final Composite parent) {
		pageBook = new PageBook(parent, SWT.NONE);
		emptyLabel = new Label(pageBook, SWT.NONE);
		emptyLabel.setText(BundleImageRegistry.INSTANCE.getMessage(emptyLabelText));
		
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(pageBook);
		toolkit.decorateFormHeading(form);
		form.getBody().setLayout(new FillLayout());
		
		text = new Text(form.getBody(), SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		text.addFocusListener(new TextFocusListener(this));
		text.addKeyListener(new TextKeyListener(this));
		pageBook.showPage(emptyLabel);
		
		getSite().getPage().addSelectionListener(this);
		
		editing = false;
	}

	/**
	 * Passes the selection to the callbacks and remembers the part only
	 * when the callbacks then have a context.
	 * 
	 * @param part				the current part in the workbench
	 * @param selection			the current selection in the workbench
	 */
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
		activePart = null; // cleanup first
		callbacks.notifySelection(selection);
		if (callbacks.getContext() != null)
			activePart = part; // save for later
	}
	
	/**
	 * Applies the changes from the text area.
	 * Does nothing when there are no callbacks or they have no context.
	 */
	public void applyText() {
		if (callbacks == null || callbacks.getContext() == null)
			return;
		String text = this.text.getText();
		callbacks.notifyText(text);
	}

	public void setFocus() {
		pageBook.setFocus();
	}

	@Override
	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		activePart = null;
		callbacks.release();
		callbacks = null;

		super.dispose();
	}

	/**
	 * @return a <code>Text</code> corresponding to the <code>Text</code> of the PropertyViewPart
	 */
	public Text getText() {
		return text;
	}
	
	/**
	 * @return <code>boolean</code> busy specifying if the view is busy or not
	 */
	public boolean isBusy() {
		return busy;
	}
	
	/**
	 * @return <code>Form</code> form which is the form of this PropertyViewPart
	 */
	public Form getForm() {
		return form;
	}

	static boolean setBusy(final PropertyViewPart propertyViewPart, final boolean b) {
		return propertyViewPart.busy = b;
	}

	static Form getForm(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.form;
	}

	static PageBook getPageBook(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.pageBook;
	}

	static Label getEmptyLabel(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.emptyLabel;
	}

	static Text getText(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.text;
	}

	static boolean isEditing(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.editing;
	}

	static IWorkbenchPart getActivePart(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.activePart;
	}

	static boolean setEditing(final PropertyViewPart propertyViewPart, final boolean editing) {
		return propertyViewPart.editing = editing;
	}

	static EditorCallbacks getCallbacks(final PropertyViewPart propertyViewPart) {
		return propertyViewPart.callbacks;
	}

}
