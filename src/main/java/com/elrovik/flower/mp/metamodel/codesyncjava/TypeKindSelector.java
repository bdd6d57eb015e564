/*
 * Element kind holding an int code that selects a UML type from CodeSyncJavaFactory, and reports
 * typeKindSelectorClass as its EMF class. OperationMapper builds one with code 0 when it resolves
 * return and parameter types.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.SyncElementKind;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Type;

public class TypeKindSelector
    implements SyncElementKind
{

    public TypeKindSelector(int i)
    {
        kind = i;
    }

    /**
     * Code 0 gives the kind-zero type, 2 gives the kind-two type, and 1 and 3 both give the
     * kind-one type. Any other code, including negative ones, gives null.
     */
    public Type getUmlType()
    {
        switch(kind)
        {
        default:
            return null;

        case 0: // '\0'
            return CodeSyncJavaFactory.INSTANCE.getKindZeroType();

        case 2: // '\002'
            return CodeSyncJavaFactory.INSTANCE.getKindTwoType();

        case 1: // '\001'
        case 3: // '\003'
            return CodeSyncJavaFactory.INSTANCE.getKindOneType();
        }
    }

    public int getKind()
    {
        return kind;
    }

    public EClass getEClass()
    {
        return CodeSyncJavaPackage.INSTANCE.getTypeKindSelectorClass();
    }

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private int kind;
    public static int defaultKind;
}
