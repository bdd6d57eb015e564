/*
 * Class-visibility contribution whose visibility list is reduced to ASClassifier alone.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.metamodel.codesyncas.ASClassifier;

public class ClassVisibilityContribution extends com.elrovik.flower.mp.contributions.AbstractClassVisibilityContribution {

	public ClassVisibilityContribution() {
		// Empties the inherited list first, so no default classes stay visible next to
		// ASClassifier.
		getClassesVisibility().clear();
		getClassesVisibility().add(ASClassifier.class);
	}

}
