/*
 * Singleton message source for the XML code sync package; the bundle name is the package name plus
 * ".messages", that is com.elrovik.flower.mp.metamodel.codesyncxml.messages, and it is passed to
 * RuntimeFlags.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class CodeSyncXMLMessages extends RuntimeFlags {

	private static final String bundleName = CodeSyncXMLMessages.class.getPackage().getName() + ".messages"; //$NON-NLS-1$
	public static final CodeSyncXMLMessages INSTANCE = new CodeSyncXMLMessages(bundleName);

	public CodeSyncXMLMessages(String bundleName) {
		super(bundleName);
	}
}
