/*
 * Labels difference nodes by inserting the element's label from LabelServices into one pattern.
 * Icons come from the element's provider in the code sync editing context, or from the inherited
 * item provider when the node has no element.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.provider.DiffNodeItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Provides labels for difference nodes.
 */
public class DiffNodeLabelProvider extends DiffNodeItemProvider {

	/**
	 * Pattern with a single argument, the element's label, filled in through CodeSyncImages.
	 */
	private static final String textFormat = decode("");
	
	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Same position-keyed XOR loop, with this class's own cycle of five keys.
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 23; break;
				case 1: key = 53; break;
				case 2: key = 81; break;
				case 3: key = 11; break;
				default: key = 13; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public DiffNodeLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	public String getText(Object object) {
		DiffNode node = (DiffNode) object;
		// Calls getLabel on the factory directly, rather than adapting to IItemLabelProvider as
		// DiffItemLabelProvider does.
		String text = LabelServices.adapterFactory.getLabel(node.getElement());
		return CodeSyncImages.instance.format(textFormat, new Object[] { text });
	}
	
	@Override
	public Object getImage(Object object) {
		DiffNode node = (DiffNode) object;
		EObject data = node.getElement();
	    if(FeatureLabelProvider.active == true) {
	        return data;
	    }
	    
		// A null element skips the adapter lookup.
		if(data != null) {
			//return image of the element
			IItemLabelProvider provider = (IItemLabelProvider) CodeSyncManager
					.getInstance().getEditingContext().getAdapterFactory().adapt(data, IItemLabelProvider.class);
			return provider.getImage(data);
		}
		//let the parent handle unknown elements
		return super.getImage(object);
	}
}
