/*
 * A RuntimeFlags singleton built with this class's name as its bundle name and reached through
 * INSTANCE.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class Uml4asPlugin extends RuntimeFlags {

	public static final Uml4asPlugin INSTANCE = new Uml4asPlugin(Uml4asPlugin.class.getName());

	public Uml4asPlugin(String bundleName) {
		super(bundleName);
	}
}
