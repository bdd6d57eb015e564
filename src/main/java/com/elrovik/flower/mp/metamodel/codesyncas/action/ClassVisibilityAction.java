/*
 * Method-selection action that, unlike its superclass, is offered only for ASClassifier
 * selections.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.contributions.OpenMethodsSelectionAction;
import com.elrovik.flower.mp.metamodel.codesyncas.ASClassifier;

public class ClassVisibilityAction extends OpenMethodsSelectionAction {

	public ClassVisibilityAction() {
		super();
		// Clears whatever the superclass constructor registered, so ASClassifier is the only
		// visible class.
		getClassesVisibility().clear();
		getClassesVisibility().add(ASClassifier.class);
	}
}
