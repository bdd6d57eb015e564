package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

import com.elrovik.flower.mp.eclipse.IndexedBase;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;

/**
 * The properties editor detached from the property sheet: the Flex client in a Browser, on a
 * session of its own, showing the selected elements.
 */
public class FlowerPropertiesView extends ViewPart implements ISelectionListener {

	private final PropertiesEditor propertiesEditor = new PropertiesEditor();
	private IndexedBase session;
	private PropertiesEditorPartBridge bridge;
	private Browser browser;

	@Override
	public void createPartControl(Composite parent) {
		session = (IndexedBase) FlowerDiagramEditor.sessionProvider.getSession();
		bridge = new PropertiesEditorPartBridge(session, propertiesEditor);
		browser = new Browser(parent, SWT.NONE);
		browser.setUrl(FlowerDiagramEditor.getUrl(session));
		getSite().getPage().addSelectionListener(this);
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (part != this && selection instanceof IStructuredSelection && !selection.isEmpty()) {
			propertiesEditor.setSelectedObjects(((IStructuredSelection) selection).toList());
		}
	}

	public PropertiesEditor getPropertiesEditor() {
		return propertiesEditor;
	}

	/**
	 * Brings the view to front once the detached editor is set up.
	 */
	public void release() {
		getSite().getPage().bringToTop(this);
	}

	@Override
	public void setFocus() {
		browser.setFocus();
	}

	@Override
	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		bridge.detach();
		propertiesEditor.dispose();
		super.dispose();
	}
}
