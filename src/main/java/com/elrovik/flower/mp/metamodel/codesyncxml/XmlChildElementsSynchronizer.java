package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the descendants of a DOM element into the descendants of its model element. Both are
 * listed in document order; an element is keyed by its path from the marked root: the key of
 * its parent, its name and its index among the siblings of that name.
 */
public class XmlChildElementsSynchronizer extends AbstractCodeSync<CodeSyncXMLElement, Element> {

	public Map<CodeSyncXMLElement, String> modelKeys = new HashMap<CodeSyncXMLElement, String>();

	public Map<Element, String> domKeys = new HashMap<Element, String>();

	private XmlElementSynchronizer elementSynchronizer;

	public XmlChildElementsSynchronizer(SyncContext context) {
		super(context);
		elementSynchronizer = new XmlElementSynchronizer(context);
	}

	/**
	 * The model descendants of <code>root</code> that no DOM element matches any more leave
	 * their parents.
	 */
	public SyncResult synchronize(EList<CodeSyncXMLElement> modelElements, List<Element> domElements, CodeSyncXMLElement root) throws CodeSyncException {
		List<CodeSyncXMLElement> before = new ArrayList<CodeSyncXMLElement>(modelElements);
		SyncResult result = sync(modelElements, domElements);
		for (CodeSyncXMLElement modelElement : before)
			if (!modelElements.contains(modelElement))
				EcoreUtil.remove(modelElement);
		return result;
	}

	@Override
	protected CodeSyncXMLElement findMatchingObject(Collection<CodeSyncXMLElement> candidates, Element declaration) {
		return lookup(candidates, CodeSyncXMLFactory.eINSTANCE, CodeSyncXMLPackage.eINSTANCE.getXmlElement());
	}

	@Override
	protected Object getDeclarationKey(Element declaration) {
		String key = domKeys.get(declaration);
		if (key == null) {
			int index = 0;
			for (Node n = declaration.getPreviousSibling(); n != null; n = n.getPreviousSibling())
				if (n instanceof Element && n.getNodeName().equals(declaration.getNodeName()))
					index++;
			key = getDeclarationKey((Element) declaration.getParentNode()) + "/" + declaration.getNodeName() + "[" + index + "]";
			domKeys.put(declaration, key);
		}
		return key;
	}

	@Override
	protected Object getObjectKey(CodeSyncXMLElement element) {
		String key = modelKeys.get(element);
		if (key == null) {
			CodeSyncXMLElement parent = element.getParentElement();
			int index = 0;
			for (CodeSyncXMLElement sibling : parent.getChildren()) {
				if (sibling == element)
					break;
				if (sibling.getName() != null && sibling.getName().equals(element.getName()))
					index++;
			}
			key = getObjectKey(parent) + "/" + element.getName() + "[" + index + "]";
			modelKeys.put(element, key);
		}
		return key;
	}

	@Override
	protected SyncResult createSyncInfo(CodeSyncXMLElement element, Element declaration) throws CodeSyncException {
		element.setData(declaration);
		return elementSynchronizer.synchronize(element, declaration);
	}
}
