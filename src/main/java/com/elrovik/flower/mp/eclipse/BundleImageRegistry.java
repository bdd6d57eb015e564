/*
 * Resolves resource paths against the OSGi bundle that loaded a given class and wraps the
 * resulting URLs as JFace image descriptors through EMF's ExtendedImageRegistry. For model
 * objects, the image comes instead from the item label provider that the object's editing domain
 * adapter factory supplies. The inherited message lookup is also exposed statically through
 * Localizer. One shared INSTANCE is created in the static initializer.
 */
package com.elrovik.flower.mp.eclipse;

import java.net.URL;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.RuntimeFlags;

/**
 * <p>
 * Maps Objects or plugin resources to {@link ImageDescriptor}s.
 * </p>
 */
public class BundleImageRegistry extends RuntimeFlags {

	public static final BundleImageRegistry INSTANCE;
	/**
	 * ActionRegistry.reset() increments its revision counter only while this flag is true.
	 */
	public static boolean debugMode;
	
	private static final String keys[];
	
	static {
		keys = new String[] {
			decode(""), 
			decode(""), 
			decode(""), 
			decode("")
		};
		// This must run after keys is filled, because the constructor argument is keys[3].
		INSTANCE = new BundleImageRegistry(keys[3]);
	}
	
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 17;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 86;
				break;
			default:
				key = 83;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
		
	protected BundleImageRegistry(String bundleName) {
		super(bundleName);
	}

	/**
	 * Returns the URL for <code>url</code> inside the Bundle that loaded the class of <code>src</code>.
	 * @throws RuntimeException in case of problem.
	 */
	public URL getImageUrl(Object src, String url) {
		return resolveUrl(src.getClass(), url);
	}

	/**
	 * The URL is the bundle's root entry, then keys[1], then url. Any exception is rethrown as a
	 * RuntimeException with message keys[2] plus url. That includes the case where the class has
	 * no bundle and FrameworkUtil returns null.
	 */
	public URL resolveUrl(Class<?> clazz, String url) {
		try {
			Bundle b = FrameworkUtil.getBundle(clazz);
			return new URL(b.getEntry("") + keys[1] + url);
		} catch (Exception e) {
			throw new RuntimeException(keys[2] + url, e);
		}
	}
	
	public ImageDescriptor getImageDescriptor(final Object src, final String url) {
		return ExtendedImageRegistry.getInstance().getImageDescriptor(getImageUrl(src, url));
	}
	
	public ImageDescriptor getImageDescriptor(Class<?> clazz, final String url) {
		return ExtendedImageRegistry.getInstance().getImageDescriptor(resolveUrl(clazz, url));
	}
	
	/**
	 * Returns null when the adapter factory gives no label provider or the composed image has no
	 * parts. Otherwise only the first image in the composition is used. The provider's image is
	 * expected to be a ComposedImage.
	 */
	public ImageDescriptor getImageDescriptor(final EObject object) {
		IItemLabelProvider i = (IItemLabelProvider) 
			EditingContext.getEditingDomain(object).getAdapterFactory().adapt(object, IItemLabelProvider.class);
		final List<?> l = i == null ? null : ((ComposedImage) i.getImage(object)).getImages();
		return  l == null || l.isEmpty() ? null : ExtendedImageRegistry.getInstance().getImageDescriptor(l.get(0));
	}

	/**
	 * Static access to the messages of the plug-in's bundle.
	 */
	public static class Localizer {

		public static String getString(String key) {
			return INSTANCE.getString(key);
		}

		public static String getFormattedString(String key, Object[] args) {
			return INSTANCE.getFormattedString(key, args);
		}
	}
}
