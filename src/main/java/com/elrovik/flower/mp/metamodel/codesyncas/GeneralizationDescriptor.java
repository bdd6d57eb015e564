package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Generalization;

/**
 * Reads a super type named in the code into its generalization.
 */
public abstract class GeneralizationDescriptor {

	protected GeneralizationCodeSync owner;

	protected Generalization current;

	public abstract Object describe(Generalization generalization, String name);
}
