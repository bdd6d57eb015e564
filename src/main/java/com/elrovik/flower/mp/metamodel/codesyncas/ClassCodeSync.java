/*
 * Keeps a UML class in step with its source and XML form. setFeatureValue writes three class-level
 * values into the holder's header DOM element: a name prefix, at most one superclass and at most
 * one comment. createSyncResult extends the base result by passing attributes, operations and
 * interface realizations to their handlers, in that order. When CodeSyncAsPackage2 is enabled, it
 * then runs an XML-to-UML pass through the static ElementSynchronizer.elementMap. The constructor
 * points two of the handlers back at this instance.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLElement;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementSynchronizer;
import com.elrovik.flower.mp.metamodel.codesyncxml.XmlSynchronizer;

import unnamed.DetailBlock;
import unnamed.SourceNode;

public class ClassCodeSync extends FeatureSyncBase<org.eclipse.uml2.uml.Class> {
	private PropertyFeatureSync attributeHandler;
	private RealizationSync interfaceRealizationHandler;
	private XmlSynchronizer xmlHelper;

	public ClassCodeSync(PropertyFeatureSync attributeHandler, OperationListWriter operationSync,
			AnnotationListWriter<DetailBlock> annotationSync,
			RealizationSync interfaceRealizationSync) {
		super(operationSync, annotationSync);
		this.attributeHandler = attributeHandler;
		// Each handler is pointed back at this instance, so a handler shared by two instances
		// refers to whichever was built last.
		attributeHandler.featureHelper = this;
		interfaceRealizationHandler = interfaceRealizationSync;
		interfaceRealizationHandler.classifierHolder = this;
		xmlHelper = new XmlSynchronizer();
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// A new list is built on each call, so callers may change it; the order is prefix,
		// generalization, then owned comment.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(CodeSyncAsPackage.INSTANCE.getPrefixFeature());
		features.add(UMLPackage.eINSTANCE.getClassifier_Generalization());
		features.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
		return features;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void setFeatureValue(EStructuralFeature feature,
			ValueHolder<?> holder, Object value) throws CodeSyncException {
		XmlElementParts xmlP = holder.getXmlParts();
		// Every case below writes into the header element, so a holder without XML parts cannot be
		// synchronized.
		if (xmlP == null)
			throw new IllegalArgumentException(TEXT[1]);
		Element xml = xmlP.getHeaderElement();
		switch (feature.getFeatureID()) {
		case 67: // prefix feature
			String prefix = xml.getPrefix();
			xml.setPrefix((String) value);
			// The mode attribute is keyed by the prefix, so it is moved from the old key to the
			// new one and keeps its value; if the old key was absent, DOM getAttribute yields an
			// empty string, which is then written under the new key.
			String oldPrefix = (prefix != null && prefix.length() > 0 ? ""
					+ prefix : "");
			String modePropName = TEXT[4]
					+ oldPrefix;
			String modePropValue = xml.getAttribute(modePropName);
			xml.removeAttribute(modePropName);
			xml.setAttribute(TEXT[4]
					+ (xml.getPrefix() != null ? "" + xml.getPrefix() : ""),
					modePropValue);

			return;
		case UMLPackage.CLASSIFIER__GENERALIZATION:
			EObjectContainmentEList<Generalization> generals = (EObjectContainmentEList<Generalization>) value;
			// Only single inheritance is accepted: two or more generalizations throw before
			// anything is written.
			if (generals.size() > 1)
				throw new IllegalArgumentException(
						TEXT[2]);
			if (generals.size() == 1) {
				Classifier superClass = generals.get(0).getGeneral();
				if (superClass == null)
					throw new IllegalArgumentException(TEXT[0]);
				String fqn = CodeSyncUtil.nameOf(superClass);
				String short_ = superClass.getName();
				ElementKeys.store(xml, short_, fqn);
				// The list's owner is cast to ASClassifier; a list owned by anything else fails
				// here with a ClassCastException.
				ASClassifier as = (ASClassifier) generals.getEObject();
				if (CodeSyncAsPackage2.isEnabled()) {
					CodeSyncXMLElement xmlElement = ElementKeys.find(as);
					if (xmlElement != null)
						xmlElement.setName(xml.getNodeName());
				}
				return;
			}
			// With no generalization given, the owner is marked and a parent classifier is created
			// in the owner's package and linked as its general, so the list is no longer empty
			// afterwards.
			if (generals.isEmpty()) {
				ASClassifier as = (ASClassifier) generals.getEObject();
				as.mark(TEXT[5]);
				Generalization generalization = as.newGeneralization();
				ASClassifier parent = (ASClassifier) CodeSyncUtil.create(
						TEXT[3],
						new ModeTypeProvider(1),
						CodeSyncUtil.packageOf(as.getPackage()));
				generalization.setGeneral(parent);
				generals.add(generalization);
			}
			break;
		case UMLPackage.ELEMENT__OWNED_COMMENT:
			List<Comment> comments = (List<Comment>) value;
			// At most one comment is allowed; an empty list clears the stored body by storing
			// null.
			if (comments.size() > 1)
				throw new IllegalArgumentException(TEXT[6]);
			if (comments.size() == 1)
				ElementKeys.store(xmlP, ElementKeys.convert(comments.get(0)
						.getBody()));
			else if (comments.isEmpty())
				ElementKeys.store(xmlP, null);
			else
				return;

			break;
		default:
			super.setFeatureValue(feature, holder, value);
			return;
		}
	}

	@Override
	protected SyncResult createSyncResult(
			org.eclipse.uml2.uml.Class container, ValueHolder<?> holder) throws CodeSyncException {
		SyncResult result = super.createSyncResult(container, holder);
		SourceNode javaSyntaxTree = holder.getFirstElement();
		EList<Property> attributes = container.getOwnedAttributes();
		// Attributes and operations are matched against the first source node, while realizations
		// get the whole holder.
		result.add(attributeHandler.synchronize(attributes, javaSyntaxTree));
		EList<Operation> operations = container.getOwnedOperations();
		result.add(operationSync.synchronize(operations, javaSyntaxTree));
		EList<InterfaceRealization> interfaceRealizations = container
				.getInterfaceRealizations();
		result.add(interfaceRealizationHandler.synchronize(interfaceRealizations,
				holder));
		// The XML pass runs only when the package switch is on and the container already has a
		// CodeSyncXMLElement.
		if (!CodeSyncAsPackage2.isEnabled())
			return result;
		CodeSyncXMLElement xmlParts = ElementKeys.find(container);
		if (xmlParts == null)
			return result;
		Element xmlP = (Element) xmlParts.getElement();
		if (xmlP == null) {
			// fall back to the first element child of the document
			Element elem = null;
			// The walk skips non-element nodes such as comments or processing instructions before
			// the root element.
			Node firstChild = holder.getDocument().getFirstChild();
			while (firstChild != null)
				if (firstChild instanceof Element) {
					elem = (Element) firstChild;
					break;
				} else {
					firstChild = firstChild.getNextSibling();
				}

			xmlP = elem;
		}
		if (xmlP == null) {
			// Reached only when neither the mapped element nor any element child of the document
			// exists.
			throw new CodeSyncException(TEXT[7]);
		}
		// elementMap is static and is cleared first, so it holds only this class's single mapping
		// while synchronizeUml runs.
		ElementSynchronizer.elementMap.clear();
		ElementSynchronizer.elementMap.put(xmlParts, xmlP);
		result.add(xmlHelper.synchronizeUml(xmlParts, xmlP));
		return result;
	}

	private static final String[] TEXT;

	// decodes the XOR-encoded string table
	static {
		String[] encoded = { "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				// The key repeats every five characters, so character 7 uses the same key as
				// character 2; the XOR is its own inverse.
				switch (i % 5) {
				case 0:
					key = 97;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 82;
					break;
				default:
					key = 45;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			// Interning lets the decoded messages share the JVM string pool.
			decoded[n] = new String(chars).intern();
		}
		TEXT = decoded;
	}
}
