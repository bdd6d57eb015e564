/*
 * Pairs each DOM Attr with a NamedValue whose name equals the attribute's name. The two key
 * methods supply those names to the AbstractCodeSync base. Each matched pair is then passed to one
 * XmlAttributeSynchronizer, built from the same SyncContext as this query.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSync;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.w3c.dom.Attr;

/**
 * Reads the attributes of a DOM element into the {@link NamedValue}s of its model element,
 * matched by name.
 */
public class Query extends AbstractCodeSync<NamedValue, Attr> {

	private XmlAttributeSynchronizer attributeSynchronizer;

	public Query(SyncContext context) {
		super(context);
		attributeSynchronizer = new XmlAttributeSynchronizer(context);
	}

	@Override
	protected NamedValue findMatchingObject(Collection<NamedValue> candidates, Attr declaration) {
		// The declaration argument is not used here; matching uses the candidates together with
		// the XML factory and the XmlAttribute class.
		return lookup(candidates, CodeSyncXMLFactory.eINSTANCE, CodeSyncXMLPackage.eINSTANCE.getXmlAttribute());
	}

	@Override
	protected Object getDeclarationKey(Attr declaration) {
		return declaration.getName();
	}

	@Override
	protected Object getObjectKey(NamedValue element) {
		return element.getName();
	}

	@Override
	protected SyncResult createSyncInfo(NamedValue element, Attr declaration) throws CodeSyncException {
		// The Attr is stored on the element before the attribute synchronizer runs, so the element
		// already holds its declaration during synchronization.
		element.setData(declaration);
		return attributeSynchronizer.synchronize(element, declaration);
	}
}
