/*
 * Synchronized class node of the AS model that can mark itself with an annotation source and
 * create generalizations.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

import org.eclipse.uml2.uml.Generalization;

public interface ASClassifier extends SynchronizedClass, CodeSyncAsElement {

	void mark(String source);

	Generalization newGeneralization();
}
