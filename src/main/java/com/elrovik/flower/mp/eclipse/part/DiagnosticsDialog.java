/*
 * Shows the diagnostics of a model element and of its descendants in a tree, and hands back what
 * the user selects. The tree is built once when the dialog area is created: buildInput wraps the
 * element in two nodes, and populateChildren recurses through the children the editing context
 * reports, adding one node per diagnostic. ElementLabelProvider shows element nodes through item
 * providers and diagnostic nodes by message and severity icon. On OK the selected tree items
 * become the dialog result, and create returns a different dialog when a command flag is set.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.uml2.uml.Element;

import com.elrovik.emf.compare.CompareItemProviders;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.CommandFlags;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class DiagnosticsDialog extends SelectionDialog{
	private static final int WIDTH_HINT = 600;
	private static final int HEIGHT_HINT = 250;
	
	/**
	 * Built at class load; by their uses below, the entries are the title key, the shell image key
	 * and the OK and Cancel labels, in that order.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode("") };
	
	private TreeViewer viewer;
	private EObject element;
	private EditingContext helper;
	
	/**
	 * Strings are kept XOR-encoded with a repeating five value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int[] key = { 88, 85, 52, 108, 49 };
		for (int i = 0; i < chars.length; i++) {
			// Index i uses key[i % 5], so index 7 is XORed with key[2], which is 52; applying the
			// same XOR a second time gives back the input.
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}
	
	/**
	 * Used instead of the protected constructor: when CommandFlags.useAlternativeDialog is set it
	 * returns an AlternativeElementSelectionDialog for the same element, otherwise this dialog.
	 */
	public static SelectionDialog create(Shell shell, EObject element) {
		if (CommandFlags.useAlternativeDialog) {
			return new AlternativeElementSelectionDialog(shell, element);
		}
		return new DiagnosticsDialog(shell, element);
	}
	
	protected DiagnosticsDialog(Shell parentShell, EObject element) {
		super(parentShell);
		this.setHelpAvailable(false); // hide help button
		this.element = element;
		// The editing context supplies both diagnostics and children to populateChildren, so it
		// must be set before createDialogArea runs.
		this.helper = EditingContext.forObject(element);
		int shellStyle = getShellStyle();
		shellStyle |= SWT.RESIZE | 0x1000000; // resizable
		setShellStyle(shellStyle);
		
		setTitle(BundleImageRegistry.Localizer.getString(STRINGS[0]));
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		this.initializeDialogUnits(composite);
		ImageDescriptor imageDescriptor = BundleImageRegistry.INSTANCE.getImageDescriptor(this,	STRINGS[1]);
		// The shell icon is created here and disposed together with the shell, so each opening of
		// the dialog frees the image it made.
		Image image = imageDescriptor.createImage();
		getShell().setImage(image);
		getShell().addDisposeListener(e -> image.dispose());
		
		addCustomArea(composite);
		
		viewer = new TreeViewer(composite, SWT.BORDER | SWT.SINGLE);
		viewer.setContentProvider(new NodeContentProvider(this));
		viewer.setLabelProvider(new ElementLabelProvider(CompareItemProviders.getAdapterFactory()));
		// The input is the outer wrapper node from buildInput; expandAll then opens every level,
		// so every diagnostic is visible without clicking.
		viewer.setInput(buildInput());
		viewer.expandAll();
		
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.heightHint = HEIGHT_HINT;
		data.widthHint = WIDTH_HINT;
		viewer.getControl().setLayoutData(data);
		viewer.addDoubleClickListener(new SelectionDoubleClickListener(this));
		
		Dialog.applyDialogFont(composite);
		
		return composite;
	}
	
	/**
	 * Hook for subclasses to add controls above the tree; the base adds nothing.
	 */
	protected void addCustomArea(Composite parent){
		
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, BundleImageRegistry.Localizer.getString(STRINGS[2]), false);
		createButton(parent, IDialogConstants.CANCEL_ID, BundleImageRegistry.Localizer.getString(STRINGS[3]), true);
	}
	
	@Override
	protected void okPressed() {
		// The tree is SWT.SINGLE, so the result list holds at most one item, and it is empty when
		// nothing was selected.
		setResult(((TreeSelection)viewer.getSelection()).toList());
		super.okPressed();
	}
	
	/**
	 * Two wrappers hold the same element: the outer node is the viewer input and the inner one
	 * carries the element's recursively filled children.
	 */
	private Object buildInput() {
		TreeNode contentNode = new TreeNode(element); // dummy node for the container of the children nodes
		populateChildren(contentNode);
		TreeNode input = new TreeNode(element); // dummy node for the container of the content
		input.setChildren(new TreeNode[] { contentNode });
		contentNode.setParent(input);
		return input;
	}
	
	/**
	 * Fills parent first with diagnostic nodes for its own element, then with one node per child
	 * element, each child filled before it is added, so the subtree is built depth first.
	 */
	private void populateChildren(TreeNode parent) {
		EObject element = (EObject) parent.getValue();
		
		// get children
		Vector children = new Vector();
		
		// The map values are Diagnostic objects; each becomes a node whose value is a two-entry
		// Vector, severity then message, the shape ElementLabelProvider reads.
		HashMap diagnosticMap = helper.getDiagnostics(element);
		EditingContext.getEditingDomainItemProviderFor(element);
		
		// A null map or a null child set just means no nodes of that kind.
		if (diagnosticMap != null)
			for (Iterator it = diagnosticMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Vector v = new Vector();
				v.add(Integer.valueOf(((Diagnostic)entry.getValue()).getSeverity()));
				v.add(((Diagnostic)entry.getValue()).getMessage());
				TreeNode diagnosticNode = new TreeNode(v);
				children.add(diagnosticNode);
				diagnosticNode.setParent(parent);
			}
		
		Set childElements = helper.getChildren(element);
		if (childElements != null)
			for (Iterator it = childElements.iterator(); it.hasNext();) {
				EObject child = (EObject) it.next();
				TreeNode childNode = new TreeNode(child);
				populateChildren(childNode);
				children.add(childNode);
				childNode.setParent(parent);
			}
		
		// drop element nodes that ended up without children; diagnostic nodes stay
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			TreeNode node = (TreeNode) iterator.next();
			// Children are pruned before their parent, so an Element whose whole subtree has no
			// diagnostics disappears and only paths leading to a diagnostic remain; objects that
			// are not Element are kept even with no children.
			if (node.getValue() instanceof Element && node.hasChildren() == false) 
				iterator.remove();
		}

		parent.setChildren((TreeNode[]) children.toArray(new TreeNode[children.size()]));
	}
}
