/*
 * EMF factory for Java code-sync elements, reporting javaFactoryClass as its metaclass. It
 * overrides creation so that UML Property and Operation requests produce Java-specific code-sync
 * objects, and passes every other class to the inherited factory.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLPackage;

public class JavaFactory extends AbstractCodeSyncFactory
    implements JavaSubtypeMarker
{

    protected JavaFactory()
    {
    }

    protected EClass eStaticClass()
    {
        return JavaEClasses.javaFactoryClass;
    }

    @Override
    protected EObject create(EClass eclass)
    {
        if(JavaElementBase.disabled != 0)
            return eclass;
        // Dispatch on the UML classifier ID: a Property gives a Java code-sync item, an Operation
        // gives a ClassSync2 object, and anything else falls through to super.create.
        switch(eclass.getClassifierID())
        {
        case UMLPackage.PROPERTY:
            return CodeSyncJavaFactory.INSTANCE.createJavaCodeSyncItem();

        case UMLPackage.OPERATION:
            return CodeSyncJavaFactory.INSTANCE.createClassSync2();
        }
        return super.create(eclass);
    }
}
