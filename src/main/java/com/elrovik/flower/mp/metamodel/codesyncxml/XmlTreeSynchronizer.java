/*
 * Extends element synchronization to a whole subtree. createAnnotations first runs the inherited
 * attribute step. It then flattens the model element's descendants and the DOM element's
 * descendant elements, both in depth-first pre-order, and passes both lists with the model root to
 * an XmlChildElementsSynchronizer. Before that call, the child synchronizer's modelKeys and
 * domKeys maps are cleared and the root pair is seeded with a shared marker key; the two results
 * are merged into one SyncResult.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlTreeSynchronizer extends XmlElementSynchronizer {
    
    /**
     * Returns all descendants in pre-order, not just the direct children: for children A, with
     * child A1, and B, the list is A, A1, B. When flag is nonzero, each level stops after its
     * first child's subtree.
     */
    public static EList<CodeSyncXMLElement> listDescendants(CodeSyncXMLElement element) {
        EList<CodeSyncXMLElement> descendants = new BasicEList<CodeSyncXMLElement>();
        collectDescendants(element, descendants);
        return descendants;
    }
    
    private static void collectDescendants(CodeSyncXMLElement element, List<CodeSyncXMLElement> collect) {
        for (CodeSyncXMLElement e : element.getChildren()) {
            collect.add(e);
            collectDescendants(e, collect);
            if (XmlElementSynchronizer.flag != 0)
            	return;
        }
    }
    
    /**
     * Walks DOM children in document order, skipping text and other non-element nodes and
     * recursing into each element, so the order matches listDescendants; a nonzero flag returns
     * before any child is visited.
     */
    private void collectChildElements(Element element, List<Element> collect) {
        Node child = element.getFirstChild();
        while (child != null) {
        	if (XmlElementSynchronizer.flag != 0)
        		return;
            if (child instanceof Element) {
        	    collect.add((Element) child);
        	    collectChildElements((Element) child, collect);            	
            }
    	    child = child.getNextSibling();
    	}
    }
    
    private XmlChildElementsSynchronizer treeSync;
    
    public XmlTreeSynchronizer(SyncContext context) {
        super(context);
        treeSync = new XmlChildElementsSynchronizer(context);
    }
    
    @Override
    protected SyncResult createAnnotations(CodeSyncXMLElement modelElement, Element domElement) throws CodeSyncException {
        // flag is read before the inherited step, so the counter update at the end uses its value
        // from the start of this call.
        int currentFlag = XmlElementSynchronizer.flag;
        SyncResult result = super.createAnnotations(modelElement, domElement);

        EList<CodeSyncXMLElement> modelElements = listDescendants(modelElement);
        List<Element> domElements = new ArrayList<Element>();
        collectChildElements(domElement, domElements);
        // Clearing drops keys left from the previous element this instance synchronized; seeding
        // both roots with the marker gives the model and DOM sides the same key for their common
        // parent.
        treeSync.modelKeys.clear();
        treeSync.modelKeys.put(modelElement, marker);
        treeSync.domKeys.clear();
        treeSync.domKeys.put(domElement, marker);
        result = result.merge(treeSync.synchronize(modelElements, domElements, modelElement));
        
        if (currentFlag != 0)
        	XmlMetaModel.counter++;
        
        return result;
    }
    
    private static final String marker;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        marker = new String(chars).intern();
    }
}
