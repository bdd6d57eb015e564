/*
 * Synchronizes a model element with a DOM node in two passes: the inherited synchronize handles
 * the element itself, then XmlTreeSynchronizer.listDescendants collects its descendants, which an
 * ElementListWriter maps under the same node, and the two results are merged.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;

public class XmlSynchronizer extends ElementSynchronizer {
	
	@Override
	public SyncResult synchronize(CodeSyncXMLElement xmlElement, Element yNode) throws CodeSyncException {
		// The guard is read before either pass, so a value changed by nested calls is not the one
		// incremented.
		int guard = ElementSynchronizer.guard;
		SyncResult result = super.synchronize(xmlElement, yNode);
		EList descendants = XmlTreeSynchronizer.listDescendants(xmlElement);
		try {
			result = result.merge(elementSynchronizer.synchronize(descendants, yNode));
			if (SyncState.counter != 0) {
				// A nonzero guard makes ElementListWriter skip later insertions and removals.
				guard++;
				ElementSynchronizer.guard = guard;
			}
			return result;
		}
		catch (CodeSyncException e) {
			throw e;
		}
	}
	
	public SyncResult synchronizeUml(org.eclipse.uml2.uml.Element umlElement, Object element) throws CodeSyncException {
		// Throws ClassCastException unless the arguments are a CodeSyncXMLElement and a DOM
		// Element.
		return synchronize((CodeSyncXMLElement) umlElement, (Element) element);
	}

	private ElementListWriter elementSynchronizer = new ElementListWriter();

}
