package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage
 */
public interface CodeSyncFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	CodeSyncFactory instance = CodeSyncFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Labeled Element</em>'.
	 * @return a new object of class '<em>Labeled Element</em>'.
	 */
	LabeledElement createLabeledElement();

	/**
	 * Returns a new object of class '<em>Code Sync Container</em>'.
	 * @return a new object of class '<em>Code Sync Container</em>'.
	 */
	CodeSyncContainer createCodeSyncContainer();

	/**
	 * Returns a new object of class '<em>Code Sync Entity</em>'.
	 * @return a new object of class '<em>Code Sync Entity</em>'.
	 */
	CodeSyncEntity createCodeSyncEntity();

	/**
	 * Returns a new object of class '<em>Code Sync Package3</em>'.
	 * @return a new object of class '<em>Code Sync Package3</em>'.
	 */
	CodeSyncPackage3 createCodeSyncPackage3();

	/**
	 * Returns a new object of class '<em>Code Sync Node Type</em>'.
	 * @return a new object of class '<em>Code Sync Node Type</em>'.
	 */
	CodeSyncNodeType createCodeSyncNodeType();

	/**
	 * Returns a new object of class '<em>Code Sync Package</em>'.
	 * @return a new object of class '<em>Code Sync Package</em>'.
	 */
	CodeSyncPackage createCodeSyncPackage();

	/**
	 * Returns a new object of class '<em>Code Sync Data Type</em>'.
	 * @return a new object of class '<em>Code Sync Data Type</em>'.
	 */
	CodeSyncDataType createCodeSyncDataType();

	/**
	 * Returns a new object of class '<em>Synchronized Class</em>'.
	 * @return a new object of class '<em>Synchronized Class</em>'.
	 */
	SynchronizedClass createSynchronizedClass();

	/**
	 * Returns a new object of class '<em>Code Sync Interface</em>'.
	 * @return a new object of class '<em>Code Sync Interface</em>'.
	 */
	CodeSyncInterface createCodeSyncInterface();

	/**
	 * Returns a new object of class '<em>Code Sync Operation</em>'.
	 * @return a new object of class '<em>Code Sync Operation</em>'.
	 */
	CodeSyncOperation createCodeSyncOperation();

	/**
	 * Returns a new object of class '<em>Association Synchronizer</em>'.
	 * @return a new object of class '<em>Association Synchronizer</em>'.
	 */
	AssociationSynchronizer createAssociationSynchronizer();

	/**
	 * Returns a new object of class '<em>Code Sync Package2</em>'.
	 * @return a new object of class '<em>Code Sync Package2</em>'.
	 */
	CodeSyncPackage2 createCodeSyncPackage2();

	/**
	 * Returns a new object of class '<em>Code Sync Generalization</em>'.
	 * @return a new object of class '<em>Code Sync Generalization</em>'.
	 */
	CodeSyncGeneralization createCodeSyncGeneralization();

	/**
	 * Returns a new object of class '<em>Code Sync Annotation</em>'.
	 * @return a new object of class '<em>Code Sync Annotation</em>'.
	 */
	CodeSyncAnnotation createCodeSyncAnnotation();

	/**
	 * Returns a new object of class '<em>Settings</em>'.
	 * @return a new object of class '<em>Settings</em>'.
	 */
	Settings createSettings();

	/**
	 * Returns a new object of class '<em>Code Sync Parameter</em>'.
	 * @return a new object of class '<em>Code Sync Parameter</em>'.
	 */
	CodeSyncParameter createCodeSyncParameter();

	/**
	 * Returns a new object of class '<em>Code Sync Value</em>'.
	 * @return a new object of class '<em>Code Sync Value</em>'.
	 */
	CodeSyncValue createCodeSyncValue();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	CodeSyncMetamodelPackage getCodeSyncMetamodelPackage();

}
