/*
 * Factory that hands out Java-specific objects for three UML classes and passes every other class
 * to CodeSyncFactoryBase; its EClass is JavaEClasses.javaFactory2Class.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactoryBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLPackage;

public class JavaCodeSyncElementImpl extends CodeSyncFactoryBase implements JavaCodeSyncElement
{
  protected JavaCodeSyncElementImpl()
  {
  }

  @Override
  protected EClass eStaticClass()
  {
    return JavaEClasses.javaFactory2Class;
  }

  @Override
  protected EObject create(EClass eClass)
  {
    // When disabled, the class itself is handed back instead of a new instance
    if(JavaElementBase.disabled != 0)
      return eClass;

    // Chosen by classifier ID: a Generalization class gives a JavaTypeMarker, a Property class a
    // JavaCodeSyncItem and an Operation class a ClassSync2, each from
    // CodeSyncJavaFactory.INSTANCE; for example UMLPackage.PROPERTY yields a JavaCodeSyncItem,
    // while any other ID falls through to super.create.
    switch(eClass.getClassifierID())
    {
      case UMLPackage.GENERALIZATION:
      return CodeSyncJavaFactory.INSTANCE.createJavaTypeMarker();

      case UMLPackage.PROPERTY:
      return CodeSyncJavaFactory.INSTANCE.createJavaCodeSyncItem();

      case UMLPackage.OPERATION:
      return CodeSyncJavaFactory.INSTANCE.createClassSync2();
    }

    return super.create(eClass);
  }
}
