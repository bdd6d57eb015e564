/*
 * Presents UML activity final nodes in the editor by extending the UML2 item provider and adding
 * content assist, in-place editing, documentation, category sorting and property descriptors.
 * In-place edits become an undoable SetCommand on the element's name. Documentation and sorting go
 * to shared utilities. The children list hides Comment elements. Only one kind of model change
 * notification is passed to ClassMetamodelUpdater before the usual item-provider handling.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.CodeSyncComparator;
import com.elrovik.flower.mediaprovider.DocumentationAccess;
import com.elrovik.flower.mediaprovider.DocumentationUtil;
import com.elrovik.flower.mediaprovider.ElementFilter;
import com.elrovik.flower.mediaprovider.InplaceEditorProvider;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.EditorException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.ActivityFinalNode;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.ActivityFinalNodeItemProvider;

public class ActivityFinalNodeProvider extends ActivityFinalNodeItemProvider implements ContentAssistProvider, InplaceEditorProvider, DocumentationAccess, CategorizedElement, PropertyDescriptorProvider {
	public ActivityFinalNodeProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns null rather than an empty list, so callers get no content-assist items for this
	 * element.
	 */
	public List<ContentAssistItem> getContentAssistItems(Element element, String filter, ContentAssistContext contentAssistContext) {
		return null;
	}

	public String getText(Object object) {
		String name = ((ActivityFinalNode)object).getName();
		return name;
	}

	/**
	 * Reads the UML label, while setInplaceEditorText below writes the name feature.
	 */
	public String getInplaceEditorText(Element element) {
		return ((ActivityFinalNode)element).getLabel();
	}

	/**
	 * Wraps one SetCommand of NamedElement.name in a labelled CompoundCommand and runs it on the
	 * editing domain's command stack, so the rename is one undoable step. The label text is looked
	 * up in MessageBundle using commandLabel as the key.
	 */
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String newText, Diagram diagram) throws EditorException {
		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(MessageBundle.getMessage(commandLabel));
		cc.append(SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getNamedElement_Name(), newText));
		
		editingDomain.getCommandStack().execute(cc);
	}

	/**
	 * Sorting is done by CodeSyncComparator alone; getCategory and preserveNaturalOrdering supply
	 * the rest of the CategorizedElement contract.
	 */
	public int compare(Object object1, Object object2) {
		return CodeSyncComparator.compare(object1, object2);
	}

	/**
	 * A fixed category value, the same for every activity final node.
	 */
	public int getCategory() {
		return 20;
	}

	public boolean preserveNaturalOrdering() {
		return false;
	}

	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}

	/**
	 * Passes the caller's compound command and the UML Comment metaclass through, so any change is
	 * collected in that command rather than executed here.
	 */
	public void setDocumentation(Element element, String comment, CompoundCommand command) {
		DocumentationUtil.setDocumentation(element, comment, command, UMLPackage.eINSTANCE.getComment());
	}

	public List<Element> getRelatedElements(Element element) {
		return null;
	}
	
	public List<RelationEntry> getRelationsAndElements(Element element) {
		// Casting null to ElementFilter makes the compiler pick the overload that takes a filter.
		return ClassMetamodelUpdater.getRelationsAndElements(element, (ElementFilter) null);
	}
	
	/**
	 * Builds a fresh list on each call, so callers may change it freely; subclasses add
	 * descriptors by overriding populateDescriptors.
	 */
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject eObject) {
		ArrayList<FlowerPropertyDescriptor> properties = new ArrayList<FlowerPropertyDescriptor>();
		populateDescriptors(properties, eObject);
		return properties;
	}

	/**
	 * Only the name descriptor is added for this element type.
	 */
	protected void populateDescriptors(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		ClassPropertyDescriptors.populateName(properties, element);
	}

	public void notifyChanged(org.eclipse.emf.common.notify.Notification newNotification) {
		// only a SET of feature id 4 is forwarded to the metamodel updater
		if((newNotification.getEventType() == org.eclipse.emf.common.notify.Notification.SET) && (newNotification.getFeatureID(Class.class) == 4)) {
			ClassMetamodelUpdater.processNotification((Element) newNotification.getNotifier(), this, newNotification);
		}
		// Runs for every notification, forwarded or not, so the inherited item-provider handling
		// always happens.
		super.notifyChanged(newNotification);
	}
	
	public Collection<?> getChildren(Object object) {
		// Copies the inherited children into a new list so the removals below do not touch the
		// collection returned by super.
		Collection<?> children = new ArrayList(super.getChildren(object));
		for(Iterator iterator = children.iterator(); iterator.hasNext();) {
			Object child = iterator.next();
			// Comment children are dropped, so they do not appear as tree children of the node.
			if(child instanceof Comment) {
				iterator.remove();
			}
		}
		
		return children;
	}
	
	public ResourceLocator getResourceLocator() {
			return ClassMetamodelEditPlugin.INSTANCE;
	}
	
	/**
	 * Assigned once in the static initializer below and used as the MessageBundle key for the
	 * rename command label.
	 */
	private static final String commandLabel;
	static {
		// reverses the XOR encoding of the command label
		char[] chars = "".toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters: with i = 7, 7 % 5 = 2 gives key 9, and
			// indices 0, 5 and 10 all use 42.
			switch(i % 5) {
			case 0:
				key = 42;
				break;
			case 1:
				key = 67;
				break;
			case 2:
				key = 9;
				break;
			case 3:
				key = 33;
				break;
			default:
				key = 79;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		// Interning means every use of the label shares one String instance.
		commandLabel = new String(chars).intern();
	}
}
