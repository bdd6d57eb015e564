/*
 * Maps an EMF annotation's source and details features onto a JDT annotation node kept in an
 * AnnotationHolder. getFeatures names the two features the base class synchronizes,
 * setFeatureValue writes each one into the AST, and createSyncResult hands back an empty result.
 * The holder is shared state between calls: writing the details feature swaps the holder's
 * annotation for a newly built node, so any later call works on the replacement.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Annotation;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

public class AnnotationMapper extends SyncBase<CodeSyncAnnotation, AnnotationHolder>
{

    /**
     * Exception message texts, filled once by the static block; index 0 is thrown for a null
     * holder and index 1 prefixes the unknown-feature message.
     */
    private static final String[] strings;

    /**
     * Each entry is made by XORing its characters with a five-character key chosen by position
     * (index % 5), then interned.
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
                c1 = '\030';
                break;

            case 1: // '\001'
                c1 = 'm';
                break;

            case 2: // '\002'
                c1 = '(';
                break;

            case 3: // '\003'
                c1 = 'l';
                break;

            default:
                c1 = 'P';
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
                c3 = '\030';
                break;

            case 1: // '\001'
                c3 = 'm';
                break;

            case 2: // '\002'
                c3 = '(';
                break;

            case 3: // '\003'
                c3 = 'l';
                break;

            default:
                c3 = 'P';
                break;
            }
            ac1[k] = (char)(c2 ^ c3);
        }

        as[1] = (new String(ac1)).intern();
        strings = as;
    }

    public AnnotationMapper()
    {
    }

    /**
     * Builds a new list on each call, source first and then details, so the caller gets its own
     * copy to use.
     */
    protected Collection<EStructuralFeature> getFeatures()
    {
        java.util.List list = new ArrayList();
        list.add(EcorePackage.eINSTANCE.getEAnnotation_Source());
        list.add(EcorePackage.eINSTANCE.getEAnnotation_Details());
        return list;
    }

    /**
     * The source feature takes a String and sets it as the annotation's type name. The details
     * feature takes an EStructuralFeature.Setting whose owner is the EAnnotation, and the whole
     * annotation is rebuilt from it. Any other feature is rejected with an
     * IllegalArgumentException.
     */
    protected void setFeatureValue(EStructuralFeature estructuralfeature, AnnotationHolder annotationholder, Object obj)
    {
        int flag = BodyDeclarationSync.flag;
        // Checked before the AST lookup below, which would otherwise fail on the null holder.
        if(flag == 0 && annotationholder == null)
            throw new IllegalArgumentException(strings[0]);
        AST ast = annotationholder.getAnnotation().getAST();
        if(flag == 0)
        {
            switch(estructuralfeature.getFeatureID())
            {
            case EcorePackage.EANNOTATION__SOURCE:
                // JDT's AST.newName accepts dotted names, so "a.b.Marker" becomes a qualified
                // name.
                annotationholder.getAnnotation().setTypeName(ast.newName((String)obj));
                return;

            case EcorePackage.EANNOTATION__DETAILS:
                // Leaves the switch so the rebuild below runs.
                break;

            default:
                throw new IllegalArgumentException(strings[1] + estructuralfeature);
            }
        }
        // replaces the AST annotation with one built from the EAnnotation behind the setting
        EAnnotation eannotation = (EAnnotation)((EStructuralFeature.Setting)obj).getEObject();
        Annotation annotation = annotationholder.getAnnotation();
        // The parent is read from the old node so that the new annotation goes into the same
        // place.
        ASTNode astnode = annotation.getParent();
        Annotation annotation1 = AstHelper.createAnnotation(ast, eannotation);
        AstHelper.replaceAnnotation(astnode, annotation, annotation1);
        // Points the holder at the node now in the tree, so later writes edit the live annotation.
        annotationholder.setAnnotation(annotation1);
        if(flag != 0)
            throw new IllegalArgumentException(strings[1] + estructuralfeature);
    }

    /**
     * Returns a new, empty result whatever the inputs are.
     */
    protected SyncResult createSyncResult(CodeSyncAnnotation codesyncannotation, AnnotationHolder annotationholder)
    {
        return new SyncResult();
    }

}
