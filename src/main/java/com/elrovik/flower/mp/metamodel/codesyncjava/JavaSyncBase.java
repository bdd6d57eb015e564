/*
 * Code-sync operation type for Java that reports javaSyncBaseClass as its EMF metaclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperationImpl;

import org.eclipse.emf.ecore.EClass;

public class JavaSyncBase extends CodeSyncOperationImpl
    implements ClassSync2
{

    protected JavaSyncBase()
    {
    }

    protected EClass eStaticClass()
    {
        return JavaEClasses.javaSyncBaseClass;
    }
}
