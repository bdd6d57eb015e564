/*
 * Hosts one SWT browser inside a tabbed property page and keeps the properties model behind it in
 * step with the workbench selection. The browser, bridge session, model and last selection are
 * static, so every instance shares them. The first createControls builds the browser, session and
 * model. Later calls only move the existing browser back into their own parent and wire a new part
 * bridge to the shared session and model. Showing and hiding the section reshape the page's
 * non-public form layout through reflection. Dispose moves the browser out to the page's parent
 * composite so it outlives the section.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeClient;
import com.elrovik.flexbridge.BridgeFactory;
import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.IndexedBase;
import com.elrovik.flower.mp.eclipse.navigator.action.NavigatorContext;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;
import com.elrovik.flower.mp.propeditor.PropertiesEditorPlugin;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FlowerPropertySection extends AbstractPropertySection implements ISelectionListener {

	protected TabbedPropertySheetPage tabbedPage;

	protected Composite container;
	
	/**
	 * Shared by all instances, as are the browser, bridge session and last selection below; they
	 * are set when the browser is first created and through the package-level setters at the end
	 * of the class.
	 */
	private static PropertiesEditor editorModel;
	/**
	 * Starts as the empty selection so the first setInput compares against an empty list instead
	 * of null.
	 */
	private static ISelection selection = StructuredSelection.EMPTY;
	private static Browser browser;
	private static BridgeSession bridge;
	
	private static final BridgeFactory bridgeFactory = new SelectionForwarder();
	/**
	 * Replaced on every createControls with a bridge tied to the current shared session and model,
	 * and detached in dispose.
	 */
	private static PropertiesEditorPartBridge bridgeController;

	private ActionBarsHandler actionBarsHandler;

	/**
	 * Right attachment of the tabbed composite as first seen by updateLayout; kept per instance so
	 * hiding can put the original object back.
	 */
	private FormAttachment savedRightAttachment;

	/**
	 * Layout data the browser had right after creation, reapplied by attachBrowser when the
	 * browser is moved back into a section.
	 */
	private Object savedLayoutData;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		tabbedPage = tabbedPropertySheetPage;
		container = parent;
		
		// Creates the browser only when none exists or the previous one was disposed; otherwise
		// the existing one is reparented into this section's parent.
		if (browser == null || browser.isDisposed()) {
			browser = new Browser(parent, SWT.NONE);
			savedLayoutData = browser.getLayoutData();
			updateLayout(false);
			// Maps the boolean preference at strings[8] to 1 or 0; it chooses between wrapping a
			// new client around the browser and reusing the session from the provider.
			int recordAndPlayback = EclipseFlowerMPPlugin.getDefault().getPreferenceStore().getBoolean(strings[8]) ? 1 : 0;
			
			// With a new client these stay -1 and the editor's default minimum version; reusing a
			// session replaces them with its index and the provider's minimum version.
			int playbackIndex = -1, playbackMinVersion = FlowerDiagramEditor.defaultMinVersion;
			if (recordAndPlayback != 0) {
				bridge = new BridgeClient(browser);
			} else {
				bridge = FlowerDiagramEditor.sessionProvider.getSession();
				// Requires the provided session to also implement IndexedBase, or the cast throws.
				playbackIndex = ((IndexedBase) bridge).getIndex();
				playbackMinVersion = FlowerDiagramEditor.sessionProvider.getMinVersion();
			}
			
			// The URL is the resource URL of strings[7] followed by three fragments, each holding
			// one value; with the preference on they carry true, -1 and the default minimum
			// version.
			browser.setUrl(PropertiesEditorPlugin.getResourceUrl(strings[7]) + 
					strings[5] + 
						(recordAndPlayback != 0) + 
					strings[6] + 
						playbackIndex + 
					strings[4] + 
						playbackMinVersion);
			// Model and browser are created together here; later sections reuse both.
			editorModel = new PropertiesEditor();
			bridgeController = new PropertiesEditorPartBridge(bridge, editorModel);
			// The listener receives this instance, so cleanup after the browser is disposed can
			// reach this section.
			browser.addDisposeListener(new DisposeCleanupListener(this));
		} else {
			attachBrowser();
			updateLayout(false);
			bridgeController = new PropertiesEditorPartBridge(bridge, editorModel);
		}
		
		// Registered here and removed in dispose; each selectionChanged call is then handed to the
		// display thread.
		tabbedPage.getSite().getPage().addSelectionListener(this);
		actionBarsHandler = new ActionBarsHandler(tabbedPage.getSite().getActionBars());
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection newSelection) {
		super.setInput(part, newSelection);
		// The incoming selection is cast to a structured one and adapted before comparison, so the
		// stored selection holds the adapted form.
		IStructuredSelection adapter = NavigatorContext.adaptSelection((IStructuredSelection) newSelection);
		List oldSelection = ((StructuredSelection) selection).toList();
		List newSelectionList = adapter.toList();

		// Mutual containsAll compares the lists as sets: old [a, b] and new [b, a] return here, as
		// do lists that differ only by duplicates.
		if (oldSelection.containsAll(newSelectionList) && newSelectionList.containsAll(oldSelection)) {
			return;
		}

		// Without a model the new selection is not stored either, so the next call compares
		// against the earlier stored selection again.
		if (editorModel == null) {
			return;
		}
		
		editorModel.setSelectedObjects(newSelectionList);
		selection = adapter;
		actionBarsHandler.setSelection(adapter);
		actionBarsHandler.refresh();
	}

	public void dispose() {
		// Removed first so no selection events reach a section whose browser and handlers are
		// being released.
		tabbedPage.getSite().getPage().removeSelectionListener(this);
		
		// Moves the shared browser out of this section's parent into the page's parent, so
		// disposing this section's controls does not dispose it with them.
		detachBrowser();
		actionBarsHandler.dispose();
		// Only this section's bridge is detached; the static session and model remain for the next
		// section.
		bridgeController.detach();
	}

	private Composite getParentComposite() {
		// Reads the page's non-public field named by strings[0]; null if reflection fails.
		return (Composite) getPrivateField(TabbedPropertySheetPage.class, strings[0], tabbedPage);
	}

	private Viewer getViewer() {
		return (Viewer) getPrivateField(TabbedPropertySheetPage.class, strings[3], tabbedPage);
	}	

	public void aboutToBeHidden() {
		updateLayout(true);
	}

	public void aboutToBeShown() {
		updateLayout(false);
	}

	public void selectionChanged(final IWorkbenchPart part, final ISelection newSelection) {
		// syncExec blocks the calling thread until the runnable has run on the display thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new SelectionSyncRunnable(this, part, newSelection));
	}

	private void detachBrowser() {
		Composite parentComposite = getParentComposite();

		// Skips the move when the page composite is unavailable or disposed, leaving the browser
		// where it is.
		if (parentComposite == null || parentComposite.isDisposed() || browser == null) {
			return;
		}

		// Layout data is cleared before reparenting; attachBrowser later restores the saved value.
		browser.setLayoutData(null);
		browser.setParent(parentComposite);
	}

	private void attachBrowser() {
		browser.setLayoutData(savedLayoutData);
		browser.setParent(container);
		// layout(true, true) recomputes sizes for the container and every descendant so the
		// reparented browser gets placed.
		container.layout(true, true);
	}

	/**
	 * Tells the tabbed property framework this section takes the remaining vertical space of the
	 * page.
	 */
	public boolean shouldUseExtraSpace() {
        return true;
    }	

	/**
	 * Reads two non-public composites of the page's tabbed composite by reflection and edits their
	 * FormData in place. Showing sets the tabbed composite's right edge and the other composite's
	 * bottom to FormAttachment(0, 0). Hiding puts the saved right attachment back and clears that
	 * bottom.
	 */
	private void updateLayout(boolean isAboutToBeHidden) {
		Composite parentComposite = getParentComposite();

		Composite tabbedPropertyComposite = (Composite) getPrivateField(
				TabbedPropertyComposite.class, strings[2], parentComposite);
		// A null parent makes the reflective read throw inside getPrivateField and yield null, so
		// that case also ends here.
		if (tabbedPropertyComposite == null || tabbedPropertyComposite.isDisposed()) {
			return;
		}

		Composite layoutComponent = (Composite) getPrivateField(
				TabbedPropertyComposite.class, strings[1], parentComposite);
		
		// Captured once per instance, before any change, so it holds the framework's own
		// attachment.
		if (savedRightAttachment == null) {
			savedRightAttachment = ((FormData) tabbedPropertyComposite.getLayoutData()).right;
		}

		boolean needsLayout = false;
		FormData tabbedPropertyCompositeLayoutData = (FormData) tabbedPropertyComposite.getLayoutData();
		FormData layoutComponentLayoutData = null;
		if (layoutComponent != null && layoutComponent.isDisposed() == false) {
			layoutComponentLayoutData = (FormData) layoutComponent.getLayoutData();
		}

		if (isAboutToBeHidden) {
			// Identity comparison: restoring happens only when the saved object was swapped out,
			// so a second hide does nothing.
			if (tabbedPropertyCompositeLayoutData.right != savedRightAttachment) {
				tabbedPropertyCompositeLayoutData.right = savedRightAttachment;
				if (layoutComponentLayoutData != null) {
					layoutComponentLayoutData.bottom = null;
				}
				needsLayout = true;
			}
		} else if (isAboutToBeHidden == false) {

			// Acts only while the original attachment is in place, so repeated shows neither stack
			// changes nor lay out again.
			if (tabbedPropertyCompositeLayoutData.right == savedRightAttachment) {
				tabbedPropertyCompositeLayoutData.right = new FormAttachment(0, 0);
				if (layoutComponentLayoutData != null) {
					layoutComponentLayoutData.bottom = new FormAttachment(0, 0);
				}
				needsLayout = true;
			}

		}

		// Relayout runs only when an attachment actually changed.
		if (needsLayout) {
			parentComposite.layout(true, true);
		}
	}

	// Reads a non-public field by reflection; returns null on failure.
	private Object getPrivateField(Class aClass, String aFieldName, Object anObject) {
        try {
            Field fieldObj = aClass.getDeclaredField(aFieldName);
            // setAccessible lets get read a private field; a missing field or refused access ends
            // in the catch.
            fieldObj.setAccessible(true);
            return fieldObj.get(anObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }	

	static PropertiesEditor getEditorModel() {
		return editorModel;
	}
	
	static BridgeSession getBridge() {
		return bridge;
	}
	
	/**
	 * Each of these setters returns the value it has just stored.
	 */
	static BridgeSession setBridge(BridgeSession bridge) {
		FlowerPropertySection.bridge = bridge;
		return bridge;
	}
	
	static Browser setBrowser(Browser browser) {
		FlowerPropertySection.browser = browser;
		return browser;
	}
	
	/**
	 * Takes the section explicitly because savedLayoutData belongs to an instance, unlike the
	 * static fields.
	 */
	static Object setSavedLayoutData(FlowerPropertySection section, Object savedLayoutData) {
		section.savedLayoutData = savedLayoutData;
		return savedLayoutData;
	}
	
	static PropertiesEditor setEditorModel(PropertiesEditor editorModel) {
		FlowerPropertySection.editorModel = editorModel;
		return editorModel;
	}
	
	static ISelection setSelection(ISelection selection) {
		FlowerPropertySection.selection = selection;
		return selection;
	}
	
	static Browser getBrowser() {
		return browser;
	}
	
	static void attachBrowserOf(FlowerPropertySection section) {
		section.attachBrowser();
	}
	
	/**
	 * Nine entries read by index throughout the class, filled once when the class loads.
	 */
	private static final String[] strings;
	static
	{
		String[] decrypted = new String[9];
		char[] chars;

		int length;
		char[] systemChars;
		String intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		// Every entry is built the same way: each char is XORed with one of five keys picked by
		// its position mod 5, so position 7 uses the key of case 2. The resulting string is then
		// interned.
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[0] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[1] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[2] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[3] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[4] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[5] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[6] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[7] = intern;
		chars = "".toCharArray();
		length = (systemChars = chars).length;
		for (int i = 0; i < length; i++)
		{
			char c = systemChars[i];
			switch (i % 5)
			{
			case 0:
				systemChars[i] = ((char) (c ^ 0x8));break;
			case 1:
				systemChars[i] = ((char) (c ^ 0x42));break;
			case 2:
				systemChars[i] = ((char) (c ^ 0x6A));break;
			case 3:
				systemChars[i] = ((char) (c ^ 0xE));break;
			default:
				systemChars[i] = ((char) (c ^ 0x5E));
			}
		}
		intern = new String(systemChars).intern();decrypted[8] = intern;
		strings = decrypted;
	}
	
}
