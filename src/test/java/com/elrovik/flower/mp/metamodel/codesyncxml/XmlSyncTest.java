/*
 * Round-trips between a W3C DOM and the XML sync model. XmlTreeSynchronizer reads a DOM element
 * into a CodeSyncXMLElement tree, each model element keeping the DOM element it came from.
 * XmlSynchronizer writes model edits back, starting from the static ElementSynchronizer.elementMap
 * that links the model root to its DOM element. Edits are flagged either as feature-map entries
 * for pending changes or with setMarked for deletion. Further checks cover the item provider's
 * delete command and XmlNodeHelper insertion while the static XmlMetaModel.counter is set.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesyncxml.provider.CodeSyncXMLClassifierItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncxml.provider.CodeSyncXmlItemProviderAdapterFactory;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class XmlSyncTest {

	private Element dom(String xml) throws Exception {
		// The text is encoded as UTF-8 bytes and parsed with a default DocumentBuilderFactory;
		// only the document element is returned.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	private CodeSyncXMLElement read(Element dom) throws Exception {
		CodeSyncXMLElement root = CodeSyncXMLFactory.eINSTANCE.createCodeSyncXMLElement();
		// root starts empty and is filled from dom's name, attributes and child elements.
		new XmlTreeSynchronizer(new SyncContext()).synchronize(root, dom);
		return root;
	}

	private void write(CodeSyncXMLElement root, Element dom) throws Exception {
		// The map is static, so it is cleared first to drop links from an earlier test; only the
		// root-to-DOM link is put in.
		ElementSynchronizer.elementMap.clear();
		ElementSynchronizer.elementMap.put(root, dom);
		new XmlSynchronizer().synchronizeUml(root, dom);
	}

	private void pending(CodeSyncXMLElement element, String feature) {
		// The key names the feature whose change is still to be written; the labeled element only
		// marks it.
		element.getFeatureMap().put(feature, CodeSyncFactory.instance.createLabeledElement());
	}

	private NamedValue attribute(CodeSyncXMLElement element, int index) {
		return (NamedValue) element.getAttributes().get(index);
	}

	@Test
	void domIsReadIntoTheModel() throws Exception {
		// A c nested under b and a second c under root check that children are read level by level
		// in document order.
		Element dom = dom("<root a=\"1\"><b x=\"2\"><c/></b><c/></root>");
		CodeSyncXMLElement root = read(dom);
		assertEquals("root", root.getName());
		assertEquals("1", attribute(root, 0).getValue());
		assertEquals(List.of("b", "c"), root.getChildren().stream().map(CodeSyncXMLElement::getName).collect(Collectors.toList()));
		CodeSyncXMLElement b = root.getChildren().get(0);
		assertEquals("x", attribute(b, 0).getName());
		assertEquals("c", b.getChildren().get(0).getName());
		// b keeps the very DOM node it was read from, the root's first child.
		assertSame(dom.getFirstChild(), b.getElement());
	}

	@Test
	void modelChangesAreWrittenIntoTheDom() throws Exception {
		Element dom = dom("<root a=\"1\" z=\"0\"><b/></root>");
		CodeSyncXMLElement root = read(dom);
		// Attribute a gets a new value flagged under value, z is marked for deletion, and y is
		// added with no flag, yet all three edits are expected in the DOM.
		attribute(root, 0).setValue("2");
		attribute(root, 0).getFeatureMap().put("value", CodeSyncFactory.instance.createLabeledElement());
		attribute(root, 1).setMarked(true);
		NamedValue added = CodeSyncXMLFactory.eINSTANCE.createNamedValue();
		added.setName("y");
		added.setValue("3");
		root.getAttributes().add(added);
		// a new element n takes b in
		CodeSyncXMLElement b = root.getChildren().get(0);
		CodeSyncXMLElement n = CodeSyncXMLFactory.eINSTANCE.createCodeSyncXMLElement();
		n.setName("n");
		// n is inserted at index 0 before b moves under it; pending on parentElement makes the
		// writer move b's DOM node as well.
		root.getChildren().add(0, n);
		b.setParentElement(n);
		pending(b, "parentElement");
		write(root, dom);
		assertEquals("2", dom.getAttribute("a"));
		assertEquals("3", dom.getAttribute("y"));
		assertFalse(dom.hasAttribute("z"));
		Element nDom = (Element) dom.getElementsByTagName("n").item(0);
		assertSame(nDom, dom.getElementsByTagName("b").item(0).getParentNode());
		assertSame(dom, nDom.getParentNode());
		// Once written, b's pending entry is removed from its feature map.
		assertTrue(b.getFeatureMap().isEmpty());
	}

	@Test
	void anElementDeletedOnOneSideLeavesTheOther() throws Exception {
		Element dom = dom("<root><b/><c/></root>");
		CodeSyncXMLElement root = read(dom);
		// deleted in the model: marked, its element leaves the DOM
		root.getChildren().get(1).setMarked(true);
		write(root, dom);
		// getElementsByTagName("*") counts descendants only, not root itself, so one element, b,
		// is left.
		assertEquals(1, dom.getElementsByTagName("*").getLength());
		// deleted in the DOM: the element leaves the model, unless it has changes not yet written
		CodeSyncXMLElement b = root.getChildren().get(0);
		CodeSyncXMLElement c = root.getChildren().get(1);
		// c has a pending name change and so stays in the model although its DOM node is gone; b
		// has none and is dropped once its node is removed.
		pending(c, "name");
		dom.removeChild(dom.getElementsByTagName("b").item(0));
		new XmlTreeSynchronizer(new SyncContext()).synchronize(root, dom);
		assertFalse(root.getChildren().contains(b));
		assertTrue(root.getChildren().contains(c));
	}

	@Test
	void itemProviderShowsChildrenAndMarksDeletedElements() throws Exception {
		CodeSyncXMLElement root = read(dom("<root a=\"1\"><b/></root>"));
		CodeSyncXmlItemProviderAdapterFactory factory = new CodeSyncXmlItemProviderAdapterFactory();
		CodeSyncXMLClassifierItemProvider provider = (CodeSyncXMLClassifierItemProvider) factory.adapt(root, IItemLabelProvider.class);
		assertEquals("root", provider.getText(root));
		CodeSyncXMLElement b = root.getChildren().get(0);
		// The children include both the nested element and the attribute.
		assertTrue(provider.getChildren(root).containsAll(List.of(b, root.getAttributes().get(0))));
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
		// Deleting through the editing domain only marks b as deleted; b stays in root's children.
		Command delete = provider.createCommand(root, domain, DeleteCommand.class, new CommandParameter(null, null, List.of(b)));
		domain.getCommandStack().execute(delete);
		assertTrue(b.isMarked());
		assertTrue(root.getChildren().contains(b));
	}

	@Test
	void childrenInsertedWhileTheCounterIsSetAllArrive() throws Exception {
		Element dom = dom("<root/>");
		// counter is static and saved here so the finally block can restore it.
		int counter = XmlMetaModel.counter;
		XmlMetaModel.counter = 1;
		try {
			for (String name : new String[] { "a", "b", "c" })
				XmlNodeHelper.insertChildWithIndent(dom, dom.getOwnerDocument().createElement(name));
		} finally {
			XmlMetaModel.counter = counter;
			// disabled is set back to false rather than to a saved value.
			XmlNodeHelper.disabled = false;
		}
		// All three children are present although each was inserted while counter was 1.
		assertEquals(3, dom.getElementsByTagName("*").getLength());
	}
}
