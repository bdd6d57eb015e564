package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import org.eclipse.emf.common.EMFPlugin.EclipsePlugin;

/**
 * The actual implementation of the Eclipse <b>Plugin</b>.
 */
public class CodeSyncASEditPlugin$Implementation extends EclipsePlugin {

	/**
	 * Creates an instance.
	 */
	public CodeSyncASEditPlugin$Implementation() {
		super();

		// Remember the static instance.
		CodeSyncASEditPlugin.setImplementation(this);
	}
}
