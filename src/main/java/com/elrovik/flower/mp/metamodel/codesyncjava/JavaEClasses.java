/*
 * Constant EClass handles for the code-sync Java metamodel, each fetched from
 * CodeSyncJavaPackage.INSTANCE when the interface is first initialized. The last four constants
 * are aliases that hold the same objects as earlier entries, so an identity check against either
 * name matches.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import org.eclipse.emf.ecore.EClass;

public interface JavaEClasses
{

    public static final EClass ecoreKindClass = CodeSyncJavaPackage.INSTANCE.getEcoreKindClass();
    public static final EClass ecoreEClass = CodeSyncJavaPackage.INSTANCE.getEcoreEClass();
    public static final EClass javaFactoryClass = CodeSyncJavaPackage.INSTANCE.getJavaFactoryClass();
    public static final EClass javaSyncBaseClass = CodeSyncJavaPackage.INSTANCE.getJavaSyncBaseClass();
    public static final EClass elementClass = CodeSyncJavaPackage.INSTANCE.getElementClass();
    public static final EClass typeKindSelectorClass = CodeSyncJavaPackage.INSTANCE.getTypeKindSelectorClass();
    public static final EClass featureClass = CodeSyncJavaPackage.INSTANCE.getFeatureClass();
    public static final EClass memberClass = CodeSyncJavaPackage.INSTANCE.getMemberClass();
    public static final EClass valueClass = CodeSyncJavaPackage.INSTANCE.getValueClass();
    public static final EClass modelClass = CodeSyncJavaPackage.INSTANCE.getModelClass();
    public static final EClass nodeClass = CodeSyncJavaPackage.INSTANCE.getNodeClass();
    /**
     * Aliases: each one is the identical EClass instance named on its right, not a separate
     * metaclass.
     */
    public static final EClass CLASS_SYNC = typeKindSelectorClass;
    public static final EClass javaDataBaseClass = valueClass;
    public static final EClass javaElementBaseClass = elementClass;
    public static final EClass javaFactory2Class = memberClass;
}
