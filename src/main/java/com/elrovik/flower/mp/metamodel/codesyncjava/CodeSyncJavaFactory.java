/*
 * Declares the factory for this package's model objects: creators for sync, element, item and
 * marker types, alternate creators for classifiers and realizations, three UML type accessors and
 * the package accessor. INSTANCE comes from CodeSyncJavaFactoryImpl.getInstance() when the
 * interface is initialized.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.uml2.uml.Type;

public interface CodeSyncJavaFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	CodeSyncJavaFactory INSTANCE = CodeSyncJavaFactoryImpl.getInstance();

	JavaSync createJavaSync();

	JavaCodeSyncElement createJavaCodeSyncElement();

	JavaSubtypeMarker createJavaSubtypeMarker();

	ClassSync2 createClassSync2();

	JavaCodeSyncItem createJavaCodeSyncItem();

	JavaSyncMarkerC createJavaSyncMarkerC();

	JavaSyncMarkerB createJavaSyncMarkerB();

	JavaSyncMarkerE createJavaSyncMarkerE();

	JavaTypeMarker createJavaTypeMarker();

	JavaSyncMarkerD createJavaSyncMarkerD();

	JavaSyncMarkerA createJavaSyncMarkerA();

	CodeSyncJavaPackage getCodeSyncJavaPackage();

	/**
	 * Returns a JavaSync, the same type createJavaSync yields.
	 */
	JavaSync createClassifier();

	JavaCodeSyncElement createRealization();

	Type getKindZeroType();

	Type getKindOneType();

	Type getKindTwoType();

}
