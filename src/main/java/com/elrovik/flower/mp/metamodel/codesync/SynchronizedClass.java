/*
 * A UML class that is also a synchronized encapsulated classifier exposing its sync info.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface SynchronizedClass extends org.eclipse.uml2.uml.Class, SyncEncapsulatedClassifier {
	
	CodeSyncGeneralization getSyncInfo();
} // SynchronizedClass
