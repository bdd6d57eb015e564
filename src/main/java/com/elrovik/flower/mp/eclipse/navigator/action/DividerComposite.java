/*
 * Keeps at most one in-place text editor open over a tree item of the viewer. edit builds the
 * framed text, wires paint, resize, key and focus listeners that call back through the static
 * helpers, and attaches the text to the global action manager. commitEdit posts the rename through
 * an asynchronous runnable, and closeEditor detaches the text before disposing the widgets.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.uml2.uml.Element;

/**
 * The in-place editor of an element's name over its item in the navigator tree: a text in a
 * framed composite. Enter commits the text, Escape cancels, and losing the focus commits too;
 * while it is open the global edit actions work on its text.
 */
public class DividerComposite {

	private static final int MARGIN = 1;

	private final TreeViewer viewer;
	private final GlobalActionManager actionManager;
	private final TreeEditor treeEditor;
	private Composite editorComposite;
	private Text editorControl;
	private Element editedElement;
	private Object revealedItem;
	private String defaultValue;
	/**
	 * Set once a commit is posted, so a later commit trigger is ignored until something resets it
	 * through setEditing.
	 */
	private boolean editing;

	public DividerComposite(TreeViewer viewer, GlobalActionManager actionManager) {
		this.viewer = viewer;
		this.actionManager = actionManager;
		treeEditor = new TreeEditor(viewer.getTree());
		treeEditor.horizontalAlignment = SWT.LEFT;
		treeEditor.grabHorizontal = true;
	}

	/**
	 * Opens the editor over the element's item, with the element's label as text.
	 */
	public void edit(Element element) {
		// Closing first disposes any earlier editor and detaches its text from the action manager.
		closeEditor(this);
		viewer.reveal(element);
		// reveal makes the element's item exist and show; if the viewer still has no item for it,
		// no editor is opened.
		TreeItem item = (TreeItem) viewer.testFindItem(element);
		if (item == null) {
			return;
		}
		editedElement = element;
		revealedItem = element;
		// The label from the element's item provider is both the initial text and the value
		// committed when the default is edited.
		defaultValue = ((IItemLabelProvider) EditingContext.getEditingDomainItemProviderFor(element)).getText(element);
		editorComposite = new Composite(viewer.getTree(), SWT.NONE);
		editorControl = new Text(editorComposite, SWT.NONE);
		editorComposite.addListener(SWT.Paint, new DividerPaintListener(this));
		editorComposite.addListener(SWT.Resize, new ResizeListener(this, MARGIN));
		editorControl.addKeyListener(new ElementKeyListener(this, element));
		editorControl.addFocusListener(new FocusLostAdapter(this, element));
		editorControl.setText(defaultValue);
		treeEditor.setEditor(editorComposite, item);
		// From here until closeEditor detaches it, the global edit handlers act on this text
		// instead of their fallback actions.
		actionManager.attachText(editorControl);
		editorControl.selectAll();
		editorControl.setFocus();
	}

	public void refresh() {
		viewer.refresh();
	}

	static Control getInnerControl(DividerComposite composite) {
		return composite.editorControl;
	}

	static Control getOuterControl(DividerComposite composite) {
		return composite.editorComposite;
	}

	static Text getEditorControl(DividerComposite composite) {
		return composite.editorControl;
	}

	static Composite getEditorComposite(DividerComposite composite) {
		return composite.editorComposite;
	}

	static void commitName(DividerComposite composite, Element element, boolean editingDefault) {
		commitEdit(composite, element, editingDefault);
	}

	/**
	 * Sets the text, or the label the editor opened with when editing the default, on the element.
	 */
	static void commitEdit(DividerComposite composite, Element element, boolean editingDefault) {
		// A commit is ignored while one is pending or when the element is not the one being
		// edited; cancelEdit nulls editedElement, so a commit arriving after Escape does nothing.
		if (composite.editing || composite.editedElement != element) {
			return;
		}
		composite.editing = true;
		// The text is read here, while editorControl is still set; closeEditor nulls it.
		String text = editingDefault ? composite.defaultValue : composite.editorControl.getText();
		composite.viewer.getControl().getDisplay().asyncExec(new EditTextRunnable(composite, text, true));
	}

	static void cancelEdit(DividerComposite composite) {
		composite.editedElement = null;
	}

	static void closeEditor(DividerComposite composite) {
		if (composite.editorComposite == null) {
			return;
		}
		composite.actionManager.detachText(composite.editorControl);
		composite.treeEditor.setEditor(null);
		composite.editorComposite.dispose();
		composite.editorComposite = null;
		composite.editorControl = null;
	}

	/**
	 * Any key pressed with the platform's primary modifier, Ctrl or Command on macOS, counts as
	 * the default key.
	 */
	static boolean isDefaultKey(DividerComposite composite, KeyEvent event) {
		return (event.stateMask & SWT.MOD1) != 0;
	}

	static String getDefaultValue(DividerComposite composite) {
		return composite.defaultValue;
	}

	static Element getEditedElement(DividerComposite composite) {
		return composite.editedElement;
	}

	static void setEditedElement(DividerComposite composite, Element element) {
		composite.editedElement = element;
	}

	static Control getFocusControl(DividerComposite composite) {
		return composite.viewer.getControl();
	}

	static TreeViewer getViewer(DividerComposite composite) {
		return composite.viewer;
	}

	static Object getRevealedItem(DividerComposite composite) {
		return composite.revealedItem;
	}

	static void setEditing(DividerComposite composite, boolean editing) {
		composite.editing = editing;
	}

	static void notifyEditFinished(DividerComposite composite) {
		GlobalActionManager.refreshHandlers(composite.actionManager);
	}
}
