/*
 * EMF model class extending CodeSyncPackageImpl and marked with JavaSyncMarkerE; eStaticClass
 * reports JavaEClasses.javaElementBaseClass as its metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackageImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaElementBase extends CodeSyncPackageImpl implements JavaSyncMarkerE
{
  public static int disabled;

  protected JavaElementBase()
  {
  }

  @Override
  protected EClass eStaticClass()
  {
    return JavaEClasses.javaElementBaseClass;
  }
}
