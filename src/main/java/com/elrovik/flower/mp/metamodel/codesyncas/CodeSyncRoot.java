/*
 * One shared RuntimeFlags instance, named after this class's fully qualified name.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class CodeSyncRoot extends RuntimeFlags {

	public static final CodeSyncRoot INSTANCE = new CodeSyncRoot(CodeSyncRoot.class.getName());

	public CodeSyncRoot(String bundleName) {
		super(bundleName);
	}
}
