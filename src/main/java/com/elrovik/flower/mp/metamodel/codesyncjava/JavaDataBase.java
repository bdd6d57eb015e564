/*
 * EMF model class extending SyncDataBase and marked with JavaSyncMarkerA; it reports
 * JavaEClasses.javaDataBaseClass as its metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.SyncDataBase;

import org.eclipse.emf.ecore.EClass;

public class JavaDataBase extends SyncDataBase implements JavaSyncMarkerA
{
  protected JavaDataBase()
  {
  }

  @Override
  protected EClass eStaticClass()
  {
    return JavaEClasses.javaDataBaseClass;
  }
}
