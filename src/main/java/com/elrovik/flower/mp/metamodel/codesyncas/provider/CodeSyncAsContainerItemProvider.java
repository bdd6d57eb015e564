package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.InterfaceRealizationItemProvider;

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

/**
 * This is the item provider adapter for a code sync AS container object.
 */
public class CodeSyncAsContainerItemProvider extends InterfaceRealizationItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	private static final String imageKey = CodeSyncAsContainerItemProvider.decode("");

	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncAsContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null && !CodeSyncASEditPlugin.traceEnabled) {
			super.getPropertyDescriptors(object);

		}

		return itemPropertyDescriptors;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(imageKey));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return super.getText(object);
	}


	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		super.notifyChanged(notification);
	}


	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

	static String decode(java.lang.String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0, len = chars.length;i < len; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 72);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 81);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 2);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 44);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 89);
			}
		}
		return new String(chars).intern();
	}
}
