/*
 * Adapts code-sync XML classifier elements for EMF editing by supplying label text, icon, property
 * sheet descriptors, tree children features and the commands editors issue. In-place editing reads
 * the label through getText and writes a new name as a labelled compound command run on the
 * editing domain's command stack. Set, add and remove commands built by the EMF superclass are
 * wrapped in code-sync command types, and delete commands come from CodeSyncCommandUtil. The
 * descriptor and children-feature lists are cached in inherited fields that are filled on the
 * first call, unless CodeSyncXMLEditPlugin.controlFlag is nonzero, which also suppresses viewer
 * notifications. Label strings, descriptions, the undo label and the icon are all looked up in the
 * edit plugin through the indexes of resourceKeys.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml.provider;

import com.elrovik.flower.mediaprovider.CodeSyncComparator;
import com.elrovik.flower.mediaprovider.InplaceEditorProvider;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.EditorException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.SetFeatureCommand;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLElement;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLMessages;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLPackage;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider;

/**
 * Extends the UML2 classifier item provider and also serves as a content-assist and in-place
 * editor provider, with ordering hooks near the end of the class.
 */
public class CodeSyncXMLClassifierItemProvider
	extends ClassifierItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		ContentAssistProvider,
		InplaceEditorProvider {
	

	public List<ContentAssistItem> getContentAssistItems(Element element, String searchText, ContentAssistContext context) {
		return null;
	}
	
	/**
	 * The editor starts from the same text as the tree label, which is the element's name, so
	 * semBase must be a CodeSyncXMLElement or getText throws ClassCastException.
	 */
	public String getInplaceEditorText(Element semBase) {
		return getText(semBase);
	}
	
	public void setInplaceEditorText(EditingDomain editingDomain, Element semBase, String newText, Diagram diagram) throws EditorException {
		// Wrapping the single set in a CompoundCommand lets the undo entry carry the label found
		// under resourceKeys[12], and executing through the command stack makes the rename
		// undoable.
		CompoundCommand command = new CompoundCommand();
		command.setLabel(CodeSyncXMLMessages.INSTANCE.getMessage(resourceKeys[12]));
		// SetCommand.create builds the command through the editing domain rather than directly,
		// and newText is stored as given, with no trimming or check for empty or null.
		command.append(SetCommand.create(editingDomain, semBase, UMLPackage.eINSTANCE.getNamedElement_Name(), newText));
		editingDomain.getCommandStack().execute(command);	
	}
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CodeSyncXMLClassifierItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass call creates itemPropertyDescriptors and adds the inherited classifier
		// descriptors. The eleven descriptors below are then appended after them in this order.
		try {
			// a set plugin control flag returns the current list without filling it
			if (CodeSyncXMLEditPlugin.controlFlag != 0) {
				// This is whatever is cached at the moment, which is null if the list was never
				// filled before the flag was set.
				return itemPropertyDescriptors;
			}
			// The list is built once per provider instance, so later calls return the same
			// descriptors whatever object is passed.
			if (itemPropertyDescriptors == null) {
				super.getPropertyDescriptors(object);

				addBooleanPropertyDescriptorE(object);
				addBooleanPropertyDescriptorJ(object);
				addGenericPropertyDescriptorK(object);
				addGenericPropertyDescriptorD(object);
				addBooleanPropertyDescriptorF(object);
				addBooleanPropertyDescriptorB(object);
				addBooleanPropertyDescriptorC(object);
				addBooleanPropertyDescriptorG(object);
				addBooleanPropertyDescriptorH(object);
				addBooleanPropertyDescriptorA(object);
				addGenericPropertyDescriptorI(object);
			}
			return itemPropertyDescriptors;
		} catch (EditorException h) {
			throw h;
		}
	}

	/**
	 * Display name comes from the key at resourceKeys[4], and the description fills the pattern
	 * under resourceKeys[2] with that key and resourceKeys[1]. The flags mark the property as
	 * settable, single-line and with unsorted choices, and the category and filter flags are null.
	 */
	protected void addBooleanPropertyDescriptorE(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[4]),
				 getString(resourceKeys[2], resourceKeys[4], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_E,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorJ(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[10]),
				 getString(resourceKeys[2], resourceKeys[10], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_J,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Same shape as the boolean descriptors, but it uses GENERIC_VALUE_IMAGE, so the property
	 * sheet gets the generic value icon instead of the boolean one.
	 */
	protected void addGenericPropertyDescriptorK(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[6]),
				 getString(resourceKeys[2], resourceKeys[6], resourceKeys[1]),
				 CodeSyncFeatures.GENERIC_FEATURE_K,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Generic descriptor like the previous one, with its label key at resourceKeys[3].
	 */
	protected void addGenericPropertyDescriptorD(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[3]),
				 getString(resourceKeys[2], resourceKeys[3], resourceKeys[1]),
				 CodeSyncFeatures.GENERIC_FEATURE_D,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorF(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[0]),
				 getString(resourceKeys[2], resourceKeys[0], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_F,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorB(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[7]),
				 getString(resourceKeys[2], resourceKeys[7], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_B,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorC(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[9]),
				 getString(resourceKeys[2], resourceKeys[9], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_C,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorG(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[14]),
				 getString(resourceKeys[2], resourceKeys[14], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_G,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorH(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[5]),
				 getString(resourceKeys[2], resourceKeys[5], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_H,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBooleanPropertyDescriptorA(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[11]),
				 getString(resourceKeys[2], resourceKeys[11], resourceKeys[1]),
				 CodeSyncFeatures.BOOLEAN_FEATURE_A,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Last descriptor appended, so it ends up at the end of the cached list.
	 */
	protected void addGenericPropertyDescriptorI(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(resourceKeys[8]),
				 getString(resourceKeys[2], resourceKeys[8], resourceKeys[1]),
				 CodeSyncFeatures.GENERIC_FEATURE_I,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// These features decide both the tree children and the feature that EMF infers for add,
		// remove and move commands in createCommand.
		try {
			// a set plugin control flag returns the current list without filling it
			if (CodeSyncXMLEditPlugin.controlFlag != 0) {
				return childrenFeatures;
			}
			// The three features are appended after the inherited children features only when the
			// list is first created, so they are added once per provider instance.
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(CodeSyncFeatures.CHILDREN_FEATURE);
				childrenFeatures.add(CodeSyncXMLPackage.OWNED_ATTRIBUTE);
				childrenFeatures.add(CodeSyncXMLPackage.OWNED_OPERATION);
			}
			return childrenFeatures;
		} catch (EditorException h) {
			throw h;
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is the element's name as returned, so a null name gives a null label, and any
		// object that is not a CodeSyncXMLElement throws ClassCastException.
		return ((CodeSyncXMLElement)object).getName();
	}
	
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
		// The standard set command is built first and handed, along with the original arguments,
		// to SetFeatureCommand, which is returned in its place.
		Command command = super.createSetCommand(domain, owner, feature, value, index);
		return new SetFeatureCommand(domain, owner, feature, value, command);
	}
	
	/**
	 * This returns the image of the adapted class with its overlay.
	 */
	public Object getImage(Object object) {
		// The base icon is loaded from the plugin locator under resourceKeys[13] before any
		// overlay is applied.
		return overlayImage(object, getResourceLocator().getImage(resourceKeys[13]));
	}

	/**
	 * Updates labels for the first group of features and refreshes content for the second;
	 * any other feature is handled by super.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		try {
			// Runs before the flag check, so children bookkeeping still happens when viewer
			// notifications are suppressed.
			updateChildren(notification);
			// a set plugin control flag skips the viewer notifications
			if (CodeSyncXMLEditPlugin.controlFlag != 0) return;
			// Feature IDs are taken relative to CodeSyncXMLElement. For example, ID 40 only
			// updates the label, ID 50 only refreshes content, and an unlisted ID such as 51 falls
			// through to the superclass.
			switch (notification.getFeatureID(CodeSyncXMLElement.class)) {
				case 37:
				case 38:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 49:
					// The ViewerNotification flags are set to no content refresh and a label
					// update.
					fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
					return;
				case 39:
				case 50:
				case 52:
					// The ViewerNotification flags are set to a content refresh with no label
					// update.
					fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
					return;
			}
			// Reached only for feature IDs not listed in either group.
			super.notifyChanged(notification);
		} catch (EditorException h) {
			throw h;
		}
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage lookup in this provider resolves against the edit plugin
		// singleton.
		return CodeSyncXMLEditPlugin.INSTANCE;
	}
	
	/**
	 * These ordering hooks have fixed behaviour: comparison is delegated to CodeSyncComparator,
	 * the category is fixed at 26, and natural ordering is not preserved.
	 */
	public int compare(Object a, Object b) {
		return CodeSyncComparator.compare(a, b);
	}

	public int getCategory() {
		return 26;
	}

	public boolean preserveNaturalOrdering() {
		return false;
	}
	
	/**
	 * Every index from 0 to 14 is used. Indexes 1 and 2 are shared by all property descriptions,
	 * 12 is the rename undo label, 13 is the icon, and the rest are property label keys.
	 */
	private static final String[] resourceKeys = new String[] {// 0
		"",
		// 1
		"",
		// 2
		"",
		// 3
		"",
		// 4
		"",
		// 5
		"",
		// 6
		"",
		// 7
		"",
		// 8
		"",
		// 9
		"",
		// 10
		"",
		// 11
		"",
		// 12
		"",
		// 13
		"",
		// 14
		"",};
	
	@Override
	public Command createCommand(Object owner, EditingDomain domain, Class<? extends Command> commandType, CommandParameter commandParameter) {
		try {
			// Only delete requests are redirected to CodeSyncCommandUtil. Other command types go
			// to the superclass, which builds set, add and remove commands through the overridden
			// factory methods in this class.
			if (commandType == DeleteCommand.class) {
				return CodeSyncCommandUtil.createDeleteCommand(domain, commandParameter);
			}
		} catch(EditorException g) {
			throw g;
		}
		return super.createCommand(owner, domain, commandType, commandParameter);
	}

	protected ComposedImage getComposedImage(Object object, Object baseImage) {
		// The cast requires a CodeSyncElement, and this provider is passed along so the helper can
		// call back into it.
		return CodeSyncCommandUtil.composeImage((CodeSyncElement) object, baseImage, this);
	}
	
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
		// The superclass add command is built first and then wrapped in CodeSyncAddCommand
		// together with the original owner, feature and collection.
		Command command = super.createAddCommand(domain, owner, feature, collection, index);
		return new CodeSyncAddCommand(domain, owner, feature, collection, command);
	}
	
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		// The superclass remove command is built first and then wrapped in CodeSyncRemoveCommand
		// together with the original arguments.
		Command command = super.createRemoveCommand(domain, owner, feature, collection);		
		return new CodeSyncRemoveCommand(domain, owner, feature, collection, command);
	}
	
	@Override
	protected EStructuralFeature getChildFeature(Object owner, Object child) {
		return super.getChildFeature(owner, child);
	}

}
