/*
 * A RuntimeFlags subclass with one shared instance, created when the class loads, through which
 * code-sync messages are looked up and formatted.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.RuntimeFlags;

public class CodeSyncMessages extends RuntimeFlags {
  
	private static final String bundleName = new String("").intern(); //$NON-NLS-1$
	public static final CodeSyncMessages INSTANCE = new CodeSyncMessages(bundleName);

  public CodeSyncMessages(String bundleName) {
    super(bundleName);
  }
}
