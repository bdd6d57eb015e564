/*
 * Builds a page of clickable links that run edit-domain command handlers (cut, copy, paste and two
 * custom handlers) on the current selection. The constructor creates the handlers, then registers
 * a selection listener with the active workbench page, or a page listener on the window if no page
 * is active yet. setTabItem must be called before the page can draw anything, because
 * createControl returns null until a parent composite is known. Each selectionChanged call records
 * the selection and its editing domain, then replaces the tab item's control with a newly built
 * one. addActionLink adds a link only for handlers whose updateSelection accepts that selection.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.emf.edit.ui.action.CutAction;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class ActionsPage implements ISelectionChangedListener {

	/**
	 * Maps each handler to a two-element array: index 0 is the link label String and index 1 is
	 * the ImageDescriptor, which createControl casts in that order. Because this is a HashMap, the
	 * links appear in no fixed order.
	 */
	private HashMap<CommandActionHandler, Object[]> actionHandlers = new HashMap<CommandActionHandler, Object[]>();
	// Composite in which this page is displayed
	private Composite composite;
	// TabItem with the associated composite
	private TabItem tabItem;
	// Part on which the actions are applied
	private IWorkbenchPart part;
	// Current selection
	private IStructuredSelection selection;
	// Current editing domain
	private EditingDomain editingDomain;

	private static final String[] TEXTS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/*
	 * Restores an encoded string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each character is XORed with one of five keys, chosen by the character's position
			// modulo 5, so the key sequence repeats every five characters; the result is interned.
			switch (i % 5) {
				case 0:
					key = 120;
					break;
				case 1:
					key = 43;
					break;
				case 2:
					key = 36;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 90;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public void setTabItem(TabItem tabItem) {
		this.tabItem = tabItem;
		// The page builds its controls inside the tab item's parent, so createControl returns a
		// control only after this call.
		composite = tabItem.getParent();
	}
	/*
	 * Constructs an actions page with no part attached.
	 */
	public ActionsPage() {
		selectionListener = new ActionsPageSelectionListener(this);
		pageListener = new ActivePageListener(this);
		createActions();
		IWorkbenchWindow iworkbenchwindow2 = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage iworkbenchpage = iworkbenchwindow2.getActivePage();
		// If the window already has an active page, the page listens to its selections at once and
		// the page listener is never registered.
		if(iworkbenchpage != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().addSelectionListener(selectionListener);
			return;
		}
		// no active page yet: wait for one to be opened
		iworkbenchwindow2 = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		iworkbenchwindow2.addPageListener(pageListener);
	}

	/*
	 * Creates the actions which can be added to this page
	 */
	private void createActions() {
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		// Cut, copy and paste take their labels from the bundle registry lookup, while the two
		// custom handlers below use the text constants directly. Both custom handlers share the
		// same image key.
		actionHandlers.put(new CutAction(), new Object[] { BundleImageRegistry.INSTANCE.getString(TEXTS[4]), sharedImages.getImageDescriptor(TEXTS[6])});
		actionHandlers.put(new CopyAction(), new Object[] { BundleImageRegistry.INSTANCE.getString(TEXTS[3]), sharedImages.getImageDescriptor(TEXTS[2])});
		actionHandlers.put(new PasteAction(), new Object[] { BundleImageRegistry.INSTANCE.getString(TEXTS[5]), sharedImages.getImageDescriptor(TEXTS[1])});
		actionHandlers.put(new SyncCommandHandler(), new Object[] { TEXTS[7], sharedImages.getImageDescriptor(TEXTS[8])});
		actionHandlers.put(new MoveNodeHandler(), new Object[] { TEXTS[0], sharedImages.getImageDescriptor(TEXTS[8])});
	}

	/*
	 * Creates the control of this page
	 */
	public Control createControl(boolean canAddActions) {
		if(composite == null) {
			return null;
		}
		// 2<<10 evaluates to 2048 and is passed as the SWT style bits of the new composite.
		Composite composite2 = new Composite(composite, 2<<10);
		composite2.setLayout(new GridLayout());
		// When canAddActions is false, the result is an empty composite; this is how
		// selectionChanged clears the links for unsupported selections.
		if(canAddActions) {
			for (Map.Entry<CommandActionHandler, Object[]> entry : actionHandlers.entrySet())
			{
				// Index 0 holds the label and index 1 the image, as stored by createActions.
				addActionLink(composite2, entry.getKey(), (String)entry.getValue()[0], (ImageDescriptor)entry.getValue()[1]);
			}
		}
		return composite2;
	}

	public void selectionChanged(SelectionChangedEvent selectionchangedevent) {
		ISelection iselection = selectionchangedevent.getSelection();
		// A selection that is not structured is ignored, and the previous selection and controls
		// stay in place.
		if(!(iselection instanceof IStructuredSelection)) {
			return;
		}
		selection = (IStructuredSelection)iselection;
		boolean flag = true;
		if(selection.getFirstElement() != null) {
			// The editing domain comes from the first element only, and addActionLink later hands
			// it to every handler.
			editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(selection.getFirstElement());
			Iterator iterator = selection.iterator();
			// actions are offered only when every selected element is a model element
			while (flag && iterator.hasNext()) {
				if(!(iterator.next() instanceof EObject)) {
					flag = false;
				}
			}
		} else
		{
			// An empty selection yields no links; in this case editingDomain keeps its previous
			// value.
			flag = false;
		}
		// Once the tab has been disposed, no new control can be built, so the event is dropped.
		if(tabItem.isDisposed()) {
			return;
		}
		// The old control is disposed before its replacement is set, so each selection change
		// tears down the previous links and frees their images.
		if(tabItem.getControl() != null)
			tabItem.getControl().dispose();
		tabItem.setControl(createControl(flag));
	}

	/*
	 * Add the link for the specified action in this page
	 */
	private void addActionLink(Composite composite2, final CommandActionHandler actionHandler, String name, ImageDescriptor imageDescriptor) {
		// The domain is set before updateSelection, which decides whether this handler gets a row
		// at all.
		actionHandler.setEditingDomain(editingDomain);
		if(actionHandler.updateSelection(selection)) {
			Composite composite3 = new Composite(composite2, 0);
			GridLayout gridlayout = new GridLayout();
			gridlayout.numColumns = 2;
			composite3.setLayout(gridlayout);
			final CommandActionHandler cah = actionHandler;
			Label label = new Label(composite3, 0);
			// createImage allocates an OS resource; the dispose listener on the label frees it
			// when the page control is rebuilt or closed.
			Image image = imageDescriptor.createImage();
			label.setImage(image);
			label.addDisposeListener(e -> image.dispose());
			Link link = new Link(composite3, 0);
			// The link text is the action name placed between two text constants.
			link.setText(TEXTS[9] + name + TEXTS[10]);
			// ActionLinkListener receives both this page and the handler, so a click on the link
			// can act on that handler.
			link.addSelectionListener(new ActionLinkListener(this, cah));
		}
	}

	/*
	 * Remove this action page from the part on which it is attached.
	 */
	public void detachFromPart() {
		// With no attached part or no selection provider, there is no listener to remove.
		if(part == null) {
			return;
		}
		ISelectionProvider iselectionprovider = part.getSite().getSelectionProvider();
		if(iselectionprovider == null) {
			return;
		}
		iselectionprovider = part.getSite().getSelectionProvider();
		iselectionprovider.removeSelectionChangedListener(this);
	}

	/**
	 * These package-level static accessors expose the page's private state to other classes, with
	 * the page passed explicitly.
	 */
	static IWorkbenchPart getPart(ActionsPage page) {
		return page.part;
	}

	static IWorkbenchPart setPart(ActionsPage page, IWorkbenchPart part) {
		page.part = part;
		return part;
	}

	static IPageListener getPageListener(ActionsPage page) {
		return page.pageListener;
	}

	static ISelectionListener getSelectionListener(ActionsPage page) {
		return page.selectionListener;
	}

	static TabItem getTabItem(ActionsPage page) {
		return page.tabItem;
	}

	private ISelectionListener selectionListener;
	private IPageListener pageListener;
}
