/*
 * Synchronizes a CodeSyncXMLElement with a DOM Element, using the features in the XmlElement
 * registry of XmlMetaModel.INSTANCE. synchronize first records the pair in the static
 * elementOwners map and then delegates to SyncState, so a child handled later can find its parent
 * feature from its DOM parent node. The annotation step collects the element's DOM attributes and
 * passes them, with the model element's attributes, to the attribute synchronizer built in the
 * constructor. When the static flag is nonzero, that collection stops early.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.UMLPackage;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class XmlElementSynchronizer extends SyncState<CodeSyncXMLElement, Element> {

    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        strings = decoded;
    }

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public XmlElementSynchronizer(SyncContext context) {
        super(context);
        // The attribute synchronizer shares this synchronizer's context and is reused for every
        // element this instance handles.
        attributeSynchronizer = new Query(context);
    }

    protected AbstractFeatureCache getMetamodel() {
        return XmlMetaModel.INSTANCE;
    }

    protected Collection<EStructuralFeature> getFeatures() {
        return getMetamodel().getFeatureRegistries().get(CodeSyncXMLPackage.eINSTANCE.getXmlElement()).getFeatures();
    }

    /**
     * Maps each synchronized DOM element to its CodeSyncXMLElement; used to
     * look up the CodeSyncXMLElement of an element's parent node.
     */
    public static Map<Element, CodeSyncXMLElement> elementOwners = new HashMap<Element, CodeSyncXMLElement>();

    /**
     * Feature ID 51 looks up the CodeSyncXMLElement stored for the DOM parent node; HashMap.get
     * gives null when the parent has no entry, which happens unless the parent went through
     * synchronize first.
     */
    protected Object getTypeValue(EStructuralFeature feature, Element element) throws CodeSyncException {
        switch (feature.getFeatureID()) {
            case UMLPackage.NAMED_ELEMENT__NAME:
                return element.getNodeName();
            case 51:
                return elementOwners.get(element.getParentNode());
        }
        throw new CodeSyncException(strings[1] + element + strings[0] + feature);
    }

    private Query attributeSynchronizer;

    protected SyncResult createAnnotations(CodeSyncXMLElement codeSyncElement, Element domElement) throws CodeSyncException {
        // flag is read once, before the loop, so changes during the loop have no effect; when it
        // is nonzero, only the first attribute is collected before the loop breaks.
        int currentFlag = flag;
        List<Attr> attributes = new ArrayList<Attr>();
        for (int i=0;i<domElement.getAttributes().getLength();i++) {
            attributes.add((Attr) domElement.getAttributes().item(i));
            if (currentFlag != 0)
                break;
        }
        return attributeSynchronizer.sync(codeSyncElement.getAttributes(), attributes);
    }

    @Override
    public SyncResult synchronize(CodeSyncXMLElement modelElement, Element domElement) throws CodeSyncException {
        // Registering before delegating makes this pair visible to lookups made while the base
        // class processes the element and its children; nothing in this class removes entries from
        // the static map.
        elementOwners.put(domElement, modelElement);
        return super.synchronize(modelElement, domElement);
    }
    
    public static int flag;
}
