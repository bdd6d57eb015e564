/*
 * Turns the label image of an EMF object into file paths inside the bundles that hold the images.
 * getImagePaths gets an IItemLabelProvider from the object's editing context adapter factory and
 * takes its URL or ComposedImage. For each URL it reads a numeric bundle id from the host and
 * joins that bundle's absolute location with the URL path, optionally inserting a derived suffix
 * before the extension. Bundle locations come from FileLocator.getBundleFile, or from
 * getBundleFile when that method is missing at runtime. A string table filled once in the static
 * block supplies names, markers, protocols and error messages.
 */
package com.elrovik.flower.mediaprovider;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EAnnotationImpl;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.osgi.framework.Bundle;

public class ImagePaths {

	/**
	 * Only objects whose runtime class is exactly EAnnotationImpl (subclasses fail the equals
	 * check) get a new path. It is built from one fixed bundle's location plus imagePath with a
	 * marker removed, and every other object keeps the path it was given.
	 */
	static public String resolvePath(EObject object, String path, String imagePath) {
		if (object.getClass().equals(EAnnotationImpl.class)) {
			String bundlePath = getBundlePath(Platform.getBundle(strings[7]));
			path = bundlePath + imagePath.replace(strings[8], "");
		}
		return path;
	}

	static private String getBundlePath(Bundle bundle) {
		try {
			return FileLocator.getBundleFile(bundle).getAbsolutePath();
		} catch (NoSuchMethodError e) { // FileLocator.getBundleFile is not available, resolve the bundle location manually
			try {
				return getBundleFile(bundle).getAbsolutePath();
			} catch (IOException e1) {
				throw new RuntimeException(strings[6], e1);
			}
		} catch (IOException e) {
			throw new RuntimeException(strings[6], e);
		}
	}

	private static final String[] strings = new String[9];

	static
	{
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		strings[8] = decode("");
	}

	/**
	 * XORs each char with a key that cycles through five values by position, so applying it twice
	 * restores the input. For example, index 7 uses key 99 because 7 % 5 is 2.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 79;
					break;
				case 2:
					key = 99;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 81;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	static public List<String> toNames(List<Object> urls) {
		// keeps the part of each url that follows the marker
		List<String> names = new ArrayList<String>();
		for (Object object : urls) {
			String url = object.toString();
			url = url.substring(url.indexOf(strings[4])+6);
			names.add(url);
		}
		return names;
	}
	
	static public List<String> toDerivedNames(List<Object> urls) {
		// like toNames, with the derived suffix inserted before the extension
		List<String> names = new ArrayList<String>();
		for (Object object : urls) {
			String url = object.toString();
			url = url.substring(url.indexOf(strings[4])+6);
			int posDot = url.lastIndexOf('.');
			// For a name like a/b.gif, the suffix lands between b and .gif, because the split is
			// at the last dot.
			url = url.substring(0, posDot) + strings[5] + url.substring(posDot);
			names.add(url);
		}
		return names;
	}

	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	static public List<String> getImagePaths(EObject eObject, boolean derivedImages) {
		// Returns null, not an empty list, when there is no editing context, no label provider or
		// no image, so callers must check for null.
		EditingContext editingContext = EditingContext.getEditingContext(eObject);

		if (editingContext == null) {
			return null;
		}

		IItemLabelProvider itemLabelProvider = (IItemLabelProvider) editingContext.getAdapterFactory().adapt(eObject, IItemLabelProvider.class);

		if (itemLabelProvider == null) {
			return null;
		}

		ComposedImage composedImage;
		Object image = itemLabelProvider.getImage(eObject);
		// A single URL is wrapped so that both kinds of image go through the same loop.
		if (image instanceof URL) composedImage = new ComposedImage(Collections.singleton(image));
		else composedImage = (ComposedImage) image;
		if (composedImage == null || composedImage.getImages().isEmpty()) return null;

		List<String> result = new ArrayList<String>();
		for (URL url : (List<URL>) (List) composedImage.getImages()) {
			String hostName = url.getHost();
			String bundleIdString;
			int dotPos = hostName.indexOf('.');
			// Only the host text before the first dot is the bundle id, so a host of 12.5 gives 12
			// and a host of 12 stays 12.
			if (dotPos < 0 || dotPos >= hostName.length()-1)
			{
				bundleIdString = hostName;
			}
			else {
				bundleIdString = hostName.substring(0, dotPos);
			}
			long bundleId = Long.parseLong(bundleIdString);
			Bundle bundle = ResourcesPlugin.getPlugin().getBundle().getBundleContext().getBundle(bundleId);
			String bundlePath = getBundlePath(bundle);
			String pathName = bundlePath;
			if (pathName != null) {
				pathName += url.getPath();
				if (derivedImages) {
					int posDot = pathName.lastIndexOf('.');
					pathName = pathName.substring(0, posDot) + strings[5] + pathName.substring(posDot);
				}
				result.add(resolvePath(eObject, pathName, url.getPath()));
			}
		}
		return result;
	}

	static public File getBundleFile(Bundle bundle) throws IOException {
		// Resolving the bundle's root entry gives one of two URL kinds. A plain one has its path
		// used as is. For the other, the path must start with a prefix, and five leading and two
		// trailing characters are dropped. Any other protocol, or a missing prefix, raises
		// IOException.
		URL url = FileLocator.resolve(bundle.getEntry(""));
		if(strings[2].equals(url.getProtocol())) {
			return new File(url.getPath());
		} else if(strings[0].equals(url.getProtocol())) {
			String path = url.getPath();
			if(path.startsWith(strings[1])) {
				path = path.substring(5, path.length()-2);
			} else {
				throw new IOException(strings[3]);
			}

			return new File(path);
		} else {
			throw new IOException(strings[3]);
		}
	}
}
