package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProviderBase;

/**
 * This is the item provider adapter for an AS code sync container object.
 */
public class CodeSyncAsContainerItemProvider2 extends CodeSyncItemProviderBase implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		 IItemPropertySource {

	private static final String TEXT = decode("");

	/**
	 * Reverses the XOR encoding of the stored string.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 75;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 14;
				break;
			default:
				key = 110;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CodeSyncAsContainerItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object) {
		String parentImageName = TEXT;
		return overlayImage(object, getResourceLocator().getImage(parentImageName));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String sContainerName = super.getText(object);
		return sContainerName;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children before delegating to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

}
