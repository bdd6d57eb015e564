/*
 * Builds a submenu of the elements related to one selected UML element. The checked flag decides
 * whether membership relations or non-membership relations are listed. The entries are recomputed
 * on every isEnabled call from the element's categorized item provider, and each distinct related
 * element becomes one selection action.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Element;

public class SelectElementsAction extends ImageMenuManager {
	/**
	 * Three resource keys: index 0 is the label key for the unchecked variant, index 1 for the
	 * checked one, and index 2 is the image key.
	 */
	private static final String[] labels;
	static {
		String[] inner$labels = new String[3];
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? 'e' : i % 5 == 1 ? '5' : i % 5 == 2 ? 't' : i % 5 == 3 ? ':' : 26);
		s = new String(chars).intern();
		inner$labels[0] = s;
		}
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? 'e' : i % 5 == 1 ? '5' : i % 5 == 2 ? 't' : i % 5 == 3 ? ':' : 26);
		s = new String(chars).intern();
		inner$labels[1] = s;
		}
		{
		String s = "";
		char[] chars = s.toCharArray();
		for (int i=0, len=chars.length; i<len; ++i)
			chars[i] ^= (char)(i % 5 == 0 ? 'e' : i % 5 == 1 ? '5' : i % 5 == 2 ? 't' : i % 5 == 3 ? ':' : 26);
		s = new String(chars).intern();
		inner$labels[2] = s;
		}
		labels = inner$labels;
	}
	
	private ISelectionProvider selectionProvider;
	private boolean checked;
	
	public SelectElementsAction(ISelectionProvider selectionProvider, boolean checked) {
		super(checked ? ContributionRegistry.INSTANCE.getString(labels[1]) : ContributionRegistry.INSTANCE.getString(labels[0]));
		imageDescriptor = BundleImageRegistry.INSTANCE.getImageDescriptor(this, labels[2]);
		this.selectionProvider = selectionProvider;
		this.checked = checked;
	}

	public boolean isEnabled() {
		/*
		 * This action doesn't make sense for multiple elements.
		 */
		if (((StructuredSelection) selectionProvider.getSelection()).size() > 1) {
			return false;
		}
		
		IEditingDomainItemProvider editingDomainItemProvider;
		Object selectedObject = ((StructuredSelection) selectionProvider.getSelection()).getFirstElement();
		if (selectedObject instanceof Element) {
			editingDomainItemProvider = EditingContext.getEditingDomainItemProviderFor(selectedObject);
			// Only a provider that categorizes relations can supply entries. For any other object
			// or provider the method returns false without clearing the previous menu contents.
			if (editingDomainItemProvider instanceof CategorizedElement) {
				List<RelationEntry> entries = 
					((CategorizedElement) editingDomainItemProvider).getRelationsAndElements((Element) selectedObject);
				List<Object> usedValues = new ArrayList<Object>();
				boolean hasEntriesForMenu = false;
				removeAll();
				for (RelationEntry entry : entries) {
					// For example, with checked true only entries whose isMembership is true are
					// kept, and with checked false only those where it is false.
					boolean valueSet = entry.isMembership();
					if (valueSet == checked) {
						
						/*
						 * Populate the menu with possible values
						 */
						boolean alreadyAdded = usedValues.contains(entry.getElement());
						if (!alreadyAdded) {
							add(new EObjectSelectionAction(null, entry.getElement()));
							usedValues.add(entry.getElement());
						}
						hasEntriesForMenu = true;
					}
				}
				
				return hasEntriesForMenu;
			}
		}
		
		return false;
	}
	
}
