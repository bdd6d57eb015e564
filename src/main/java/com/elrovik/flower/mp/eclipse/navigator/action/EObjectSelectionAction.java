/*
 * Offers a tree action whose text and icon are taken from an EObject, and whose run posts an
 * EObjectSelectionRunnable to the workbench display thread. The constructor labels the action from
 * the element it is given. When a selection provider exists, isEnabled requires exactly one
 * selected FlowerElementWrapper and relabels the action from that wrapper's relation entry
 * element.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerElementWrapper;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Action that performs an eObject selection on tree.
 *
 */
public class EObjectSelectionAction extends SelectionAction {
	private Object element; 

	public EObjectSelectionAction(ISelectionProvider selectionProvider, Object element) {
		super(selectionProvider);
		if (element == null) {
			return;
		}
		this.element = element;
		// A non-null element must be an EObject; anything else fails with a ClassCastException.
		updateLabel((EObject) element, strings[1]);
	}

	public boolean isEnabled() {
		// Without a selection provider the action is always enabled, and its label is not
		// refreshed.
		if (selectionProvider == null) {
			return true;
		}
		if (((StructuredSelection)selectionProvider.getSelection()).size() != 1) {
			return false;
		}
		boolean result = getSelectedElement() instanceof FlowerElementWrapper;
		if (!result) {
			return false;
		}
		FlowerElementWrapper flowerElementWrapper = (FlowerElementWrapper)getSelectedElement();
		EObject eObject = getEObject(flowerElementWrapper);
		// Each enablement check has side effects: it relabels the action and sets its definition
		// id to this class name.
		updateLabel(eObject, strings[1]);
		setActionDefinitionId(getClass().getName());
		return true;
	}
	
	private EObject getEObject(FlowerElementWrapper wrapper) {
		return wrapper.getRelationEntry().getElement();
	}
	
	private Object getSelectedElement() {
		return ((StructuredSelection)selectionProvider.getSelection()).getFirstElement();
	}
	
	private void updateLabel(EObject eObject, String text) {
		// The text comes from the EMF item label provider, adapted through the editing domain's
		// adapter factory, and fills the single argument of the message pattern.
		IItemLabelProvider ilp = (IItemLabelProvider) EditingContext.getEditingDomain(eObject).getAdapterFactory().adapt(
				eObject, IItemLabelProvider.class);
		setText(BundleImageRegistry.INSTANCE.formatMessage(
				text,
				new String[] { ilp.getText(eObject) }));
		ImageDescriptor id = BundleImageRegistry.INSTANCE.getImageDescriptor(eObject);
		// Falls back to the bundle's own image when no image is registered for the EObject.
		if (id == null) {
			id = BundleImageRegistry.INSTANCE.getImageDescriptor(this, strings[0]);
		}
		setImageDescriptor(id);
	}
	
	public void run() {
		PlatformUI.getWorkbench().getDisplay().asyncExec(new EObjectSelectionRunnable(this));
	}

	static Object getElement(EObjectSelectionAction action) {
		return action.element;
	}

	private static final String[] strings;
	static {
		// decoded at class load with a repeating 5-value XOR key
		String[] encoded = { "", "" };
		int[] key = { 26, 33, 108, 19, 26 };
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			encoded[n] = new String(chars).intern();
		}
		strings = encoded;
	}
}
