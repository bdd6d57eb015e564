/*
 * Exposes metamodel classes and attributes as named constants, each read once from a getter of
 * CodeSyncAsPackage.MetaModelClasses and shared by any code that implements or references this
 * interface.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public interface ClassPackage {

	/**
	 * These fields are implicitly public static final, so the getters run only once, when the
	 * interface is first initialized. Whatever they return then stays fixed for the rest of the
	 * run.
	 */
	EClass packageClass = CodeSyncAsPackage.MetaModelClasses.getPackageClass();

	EClass contractClass = CodeSyncAsPackage.MetaModelClasses.getContractClass();

	EClass realizationClass = CodeSyncAsPackage.MetaModelClasses.getRealizationClass();

	EAttribute nameAttribute = CodeSyncAsPackage.MetaModelClasses.getNameAttribute();

	EClass generalizationClass = CodeSyncAsPackage.MetaModelClasses.getGeneralizationClass();
	
	EClass classifierClass = CodeSyncAsPackage.MetaModelClasses.getClassifierClass();

	EClass propertyClass = CodeSyncAsPackage.MetaModelClasses.getPropertyClass();
	
	EClass attributeClass = CodeSyncAsPackage.MetaModelClasses.getAttributeClass();

	EClass operationClass = CodeSyncAsPackage.MetaModelClasses.getOperationClass();

	EClass dependencyClass = CodeSyncAsPackage.MetaModelClasses.getDependencyClass();

	EClass viewClass = CodeSyncAsPackage.MetaModelClasses.getViewClass();

	EClass elementClass = CodeSyncAsPackage.MetaModelClasses.getElementClass();

	EAttribute kindAttribute = CodeSyncAsPackage.MetaModelClasses.getKindAttribute();

	EAttribute idAttribute = CodeSyncAsPackage.MetaModelClasses.getIdAttribute();
}
