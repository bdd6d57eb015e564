/*
 * Synchronizes a NamedValue model attribute with a DOM Attr through the SyncState base class,
 * which is built on the shared SyncContext. The features to compare come from the XmlAttribute
 * registry of XmlMetaModel.INSTANCE. getTypeValue reads each one from the Attr: the name feature
 * from the node name, and feature ID 23 from the node value. An attribute has no nested content,
 * so the annotation step adds nothing.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.UMLPackage;
import org.w3c.dom.Attr;

public class XmlAttributeSynchronizer extends SyncState<NamedValue, Attr> {

    /**
     * Message fragments for the exception thrown by getTypeValue, filled once by the static block
     * below.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        strings = decoded;
    }

    /**
     * Changes the passed array in place by XORing each character with a key chosen by its position
     * modulo five, then returns the interned string.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public XmlAttributeSynchronizer(SyncContext context){
        super(context);
    }

    protected AbstractFeatureCache getMetamodel() {
        return XmlMetaModel.INSTANCE;
    }

    protected Collection<EStructuralFeature> getFeatures() {
        return getMetamodel().getFeatureRegistries().get(CodeSyncXMLPackage.eINSTANCE.getXmlAttribute()).getFeatures();
    }
    
    /**
     * A feature whose ID matches neither case ends in a CodeSyncException naming the owner and the
     * feature, so a feature added to the XmlAttribute registry also needs a case here.
     */
    protected Object getTypeValue(EStructuralFeature feature, Attr owner) throws CodeSyncException {
        switch (feature.getFeatureID()) {
            case UMLPackage.NAMED_ELEMENT__NAME:
                return owner.getNodeName();
            case 23:
                return owner.getNodeValue();
        }
        throw new CodeSyncException(strings[1] + owner + strings[0] + feature);
    }

    /**
     * Nothing below an attribute needs synchronizing, so a new empty result is returned.
     */
    @Override
    protected SyncResult createAnnotations(NamedValue modelAttribute, Attr element) throws CodeSyncException {
        return new SyncResult();
    }
}
