package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Interface;

public interface CodeSyncInterface extends Interface, SyncEncapsulatedClassifier {
}
