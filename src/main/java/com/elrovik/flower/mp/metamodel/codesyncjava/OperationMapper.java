/*
 * Synchronizes a UML Operation with a JDT MethodDeclaration. It extends the base mapper's features
 * with return type, owned parameters and isAbstract. getTypeValue reads these from the AST,
 * getFeatureValue reads them from the model, and setFeatureValue writes into the model. Both
 * context and currentOperation must be set before getTypeValue runs: context supplies the type
 * resolver, and currentOperation is the scope in which type names are resolved.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

public class OperationMapper extends BodyDeclarationMapper<Operation, MethodDeclaration>
{

    /**
     * Not assigned here; getTypeValue reads context.baseSync.typeContext from it for type
     * resolution.
     */
    protected OperationMethodSync context;
    /**
     * The model operation passed as the resolution scope when return and parameter type names are
     * turned into UML types.
     */
    protected Operation currentOperation;
    private static final String[] strings;

    public OperationMapper(SyncContext synccontext, AnnotationSync2 annotationsync2)
    {
        super(synccontext, annotationsync2);
    }

    /**
     * Adds to the collection returned by super, so the base must return a mutable collection.
     */
    @Override
    protected Collection<EStructuralFeature> getFeatures()
    {
        Collection collection = super.getFeatures();
        collection.add(UMLPackage.eINSTANCE.getOperation_Type());
        collection.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
        collection.add(UMLPackage.eINSTANCE.getBehavioralFeature_IsAbstract());
        return collection;
    }

    @Override
    protected Object getTypeValue(EStructuralFeature estructuralfeature, MethodDeclaration methoddeclaration)
    {
        boolean flag = BaseSynchronizer.guard;
        try
        {
            // Rejects a null declaration before the context lookup and the AST reads below.
            if(methoddeclaration == null)
                throw new IllegalArgumentException(strings[0]);
        }
        catch(IllegalArgumentException _ex)
        {
            throw _ex;
        }
        TypeResolver typeRegistry = context.baseSync.typeContext;
        if(flag)
            return estructuralfeature;
        switch(estructuralfeature.getFeatureID())
        {
        default:
            return super.getTypeValue(estructuralfeature, methoddeclaration);

        case UMLPackage.OPERATION__TYPE:
            // The return type name from the declaration is resolved with kind 0 in the scope of
            // currentOperation.
            return CodeSyncUtil.resolveType(AstHelper.getReturnTypeName(methoddeclaration), new TypeKindSelector(0), typeRegistry, currentOperation);

        case UMLPackage.BEHAVIORAL_FEATURE__IS_ABSTRACT:
            // isAbstract comes from a modifier lookup on the declaration, using the modifier text
            // in strings[1].
            return AstHelper.getModifierValue((Object)methoddeclaration, strings[1]);

        // Builds new Parameter objects in declaration order. For example, `int f(String s, int n)`
        // yields two parameters, s and n, with types resolved from "String" and "int".
        case UMLPackage.BEHAVIORAL_FEATURE__OWNED_PARAMETER:
            java.util.List list = new ArrayList();
            for(SingleVariableDeclaration singlevariabledeclaration : (List<SingleVariableDeclaration>)methoddeclaration.parameters())
            {
                Type type = CodeSyncUtil.resolveType(singlevariabledeclaration.getType().toString(), new TypeKindSelector(0), typeRegistry, currentOperation);
                Parameter parameter = CodeSyncFactory.instance.createCodeSyncParameter();
                parameter.setName(singlevariabledeclaration.getName().toString());
                parameter.setType(type);
                list.add(parameter);
            }

            return list;
        }
    }

    @Override
    protected void setFeatureValue(EStructuralFeature estructuralfeature, Operation operation, Object obj)
    {
        // Owned parameters skip the inherited setter and go to CodeSyncUtil.updateParameters;
        // every other feature is handled by super.
        if(estructuralfeature.getFeatureID() != UMLPackage.BEHAVIORAL_FEATURE__OWNED_PARAMETER)
            try
            {
                super.setFeatureValue(estructuralfeature, operation, obj);
                if(!BaseSynchronizer.guard)
                    return;
            }
            catch(IllegalArgumentException _ex)
            {
                throw _ex;
            }
        try
        {
            // obj must be a List here, otherwise the cast throws ClassCastException.
            CodeSyncUtil.updateParameters(operation, (java.util.List)obj, estructuralfeature);
        }
        catch(IllegalArgumentException _ex)
        {
            throw _ex;
        }
    }

    @Override
    protected Object getFeatureValue(EStructuralFeature estructuralfeature, Operation operation)
    {
        try
        {
            EStructuralFeature estructuralfeature1 = UMLPackage.eINSTANCE.getOperation_Type();
            if(BaseSynchronizer.guard)
                return estructuralfeature1;
            // Only the return type is read specially, converted through CodeSyncUtil.getTypeValue;
            // other features use the inherited getter.
            if(estructuralfeature1.equals(estructuralfeature))
                return CodeSyncUtil.getTypeValue(operation, operation.getType());
        }
        catch(IllegalArgumentException _ex)
        {
            throw _ex;
        }
        return super.getFeatureValue(estructuralfeature, operation);
    }

    /**
     * Same per-character XOR scheme as in the other mappers, with this class's own five-character
     * key.
     */
    static 
    {
        String as[] = new String[2];
        char ac[];
        int i = (ac = "".toCharArray()).length;
        for(int j = 0; j < (i = i); j++)
        {
            char c = ac[j];
            char c1 = ' ';
            switch(j % 5)
            {
            case 0: // '\0'
                c1 = 'P';
                break;

            case 1: // '\001'
                c1 = 'Z';
                break;

            case 2: // '\002'
                c1 = 'p';
                break;

            case 3: // '\003'
                c1 = 'Z';
                break;

            default:
                c1 = '2';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        as[0] = (new String(ac)).intern();
        char ac1[];
        i = (ac1 = "".toCharArray()).length;
        for(int k = 0; k < (i = i); k++)
        {
            char c2 = ac1[k];
            char c3 = ' ';
            switch(k % 5)
            {
            case 0: // '\0'
                c3 = 'P';
                break;

            case 1: // '\001'
                c3 = 'Z';
                break;

            case 2: // '\002'
                c3 = 'p';
                break;

            case 3: // '\003'
                c3 = 'Z';
                break;

            default:
                c3 = '2';
                break;
            }
            ac1[k] = (char)(c2 ^ c3);
        }

        as[1] = (new String(ac1)).intern();
        strings = as;
    }
}
