/*
 * Builds labels and icons for difference groups. getText picks one of four patterns from
 * CodeSyncImages by whether the group is pending, flagged or first in its parent group, and by
 * FeatureLabelProvider.active. It fills the chosen pattern with the element's label and
 * DiffHelper's index and count. getImage takes the element's icon from the code sync editing
 * context and passes proxies through DiffHelper.decorate.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.provider.DiffGroupItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Provides labels for difference groups.
 */
public class DiffItemLabelProvider extends DiffGroupItemProvider {

	/**
	 * Patterns used by getText: 0 takes text, index and count; 1 and 2 take text and count; 3
	 * takes only the count.
	 */
	private static final String[] labelFormats = new String[] { 
		decode(""),
		decode(""),
		decode(""),
		decode("") };
	
	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 90; break;
				case 1: key = 15; break;
				case 2: key = 2; break;
				case 3: key = 26; break;
				default: key = 47; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public DiffItemLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	public String getText(Object object) {
		boolean active = FeatureLabelProvider.active;
		DiffGroup group = (DiffGroup) object;
		EObject data = group.getElement();
		// A pending group is labelled by its count alone, before any adapter lookup on its
		// element.
		if(DiffHelper.isPending(group)) {
			return CodeSyncImages.instance.format(labelFormats[3], new Object[] { DiffHelper.getCount(group) });
		}
		// A null adapter for the element would throw here.
		String text = ((IItemLabelProvider) LabelServices.adapterFactory.adapt(data, 
				IItemLabelProvider.class)).getText(data);
		boolean flagged = DiffHelper.isFlagged(group);
		// When inactive, a flagged group uses pattern 2, and an unflagged group at index 0 inside
		// another group uses pattern 1. When active, a flagged group uses pattern 1. Anything else
		// uses pattern 0, so an inactive, unflagged group at index 3 shows its text, 3 and its
		// count.
		if(!active) {
			if(flagged) {
				return CodeSyncImages.instance.format(labelFormats[2], new Object[] { 
						text, DiffHelper.getCount(group) });
			}
			if(DiffHelper.getIndex(group) == 0 && group.eContainer() instanceof DiffGroup) {
				return CodeSyncImages.instance.format(labelFormats[1],
						new Object[] { text, DiffHelper.getCount(group) });
			}
		}
		else if(flagged) {
			return CodeSyncImages.instance.format(labelFormats[1],
					new Object[] { text, DiffHelper.getCount(group) });
		}
		return CodeSyncImages.instance.format(labelFormats[0],
				new Object[] { text, DiffHelper.getIndex(group), DiffHelper.getCount(group) });
	}
	
	@Override
	public Object getImage(Object object) {
		boolean active = FeatureLabelProvider.active;
		// The element must be a CodeSyncElement or null, or this cast throws.
		CodeSyncElement element = (CodeSyncElement) ((DiffGroup) object).getElement();
        if(active) {
            return element;
        }
		if(element == null) {
			//let the parent handle unknown elements
			return super.getImage(object);
		}
		// Uses the editing context's adapter factory, unlike getText, which uses LabelServices.
		IItemLabelProvider provider = (IItemLabelProvider) CodeSyncManager
				.getInstance().getEditingContext().getAdapterFactory().adapt(element, IItemLabelProvider.class);
		Object image = provider.getImage(element);
	    // For proxies the provider's image must be a ComposedImage, or this cast throws.
	    if(element.isProxy()) {
	    	image = DiffHelper.decorate((ComposedImage) image);
	    }
		return image;
	}
}
