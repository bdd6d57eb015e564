/*
 * Adapts InterfaceRealization model objects for EMF editing views by supplying property
 * descriptors, a children feature, an image and a label, and by routing set and delete commands to
 * code-sync command classes. Model changes arrive in notifyChanged, which turns selected feature
 * IDs into viewer notifications. The overridden fireNotifyChanged then also forwards SET changes
 * of some of those features to the realization's contract and first client through
 * ClassMetamodelUpdater. Every label, description and image key comes from the static KEYS array,
 * which is filled once at class initialization by passing each entry through decode, and all
 * lookups resolve through CodeSyncEditPlugin.INSTANCE.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ElementItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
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
import org.eclipse.uml2.uml.InterfaceRealization;

/**
 * This is the item provider adapter for {@link org.eclipse.uml2.uml.InterfaceRealization InterfaceRealization} objects.
 */
public class InterfaceRealizationItemProvider extends ElementItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * Resource keys used for property labels, descriptions and the image.
	 */
	private static final String[] KEYS = {
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode("")
	};

	/**
	 * Reverses the XOR masking applied to the resource keys.
	 */
	private static String decode(String masked) {
		// Each character is XORed with one of five key values chosen by its index modulo 5, so the
		// key cycle repeats every five characters; for example, index 7 gives 7 % 5 = 2 and uses
		// the third case. Running the same pass twice returns the input.
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 89;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 6;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// The result is interned, so equal keys share one String instance.
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public InterfaceRealizationItemProvider(AdapterFactory adapterFactory) {
		// The descriptor and children-feature caches start unset and are filled on first use by
		// the methods below.
		super(adapterFactory);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		// Listeners receive the viewer notification first, so forwarding to related elements below
		// never holds back the normal refresh.
		super.fireNotifyChanged(notification);
		
		int  type = notification.getEventType();
		int feature;
		
		if(type == Notification.SET) {
			feature = notification.getFeatureID(CodeSyncPackage2.class);
		}
		else {
			// Only SET notifications are forwarded to the related elements.
			return;
		}
		
		Object updateObject = null;
		// Only part of the IDs that notifyChanged refreshes is forwarded: IDs 23, 24, 25 and 32
		// refresh the label but return here, and so does 22, the content refresh.
		switch(feature) {
			case 20:
			case 21:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				updateObject = notification.getNotifier();
				break;
			default: 
				return;
		}

		// Both checks cast the notifier to InterfaceRealization, so this provider must only be
		// attached to such objects; a null contract skips this target.
		if(((InterfaceRealization) updateObject).getContract() != null) {
			ClassMetamodelUpdater.notifyRelatedElement(notification, ((InterfaceRealization) notification.getNotifier()).getContract(), this);
		}
		// When there are several clients, only the one at index 0 is notified; an empty client
		// list skips this step.
		if(((InterfaceRealization) notification.getNotifier()).getClients().size() > 0) {
			ClassMetamodelUpdater.notifyRelatedElement(notification, ((InterfaceRealization) notification.getNotifier()).getClients().get(0), this);
		}
	}
	
	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Keeps the inherited Element label unchanged.
		return super.getText(object);
	}
	
	public List<RelationEntry> getRelationsAndElements(Element element) {
		// Delegates to ClassMetamodelUpdater, passing the interface-realization relation constant
		// as the kind to look up for the given element.
		return ClassMetamodelUpdater.getRelationsAndElements(element, CodeSyncUtil.INTERFACE_REALIZATION_RELATION);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once per provider instance and reused for every later object, so the
		// object argument matters only on the first call. The super call creates the list and adds
		// the inherited descriptors, so the ones added here follow them in list order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			
			addIsAbstractPropertyDescriptor(object);
			addIsLeafPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addClientPropertyDescriptor(object);
			addIsSubstitutablePropertyDescriptor(object);
			addIsUniquePropertyDescriptor(object);
			addIsStaticPropertyDescriptor(object);
			addIsOrderedPropertyDescriptor(object);
			addIsReadOnlyPropertyDescriptor(object);
			addContractPropertyDescriptor(object);
			addRealizingClassifierPropertyDescriptor(object);
			}
		return itemPropertyDescriptors;
	}
	
	protected void addIsAbstractPropertyDescriptor(Object object) {
		// Every add method has the same shape. The display name is the string for its own KEYS
		// entry, and the description is the KEYS[1] pattern filled with that entry and KEYS[0].
		// The feature is settable, single-line and unsorted, with no category or filter flags.
		// Here the entry is KEYS[12] with a boolean value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[12]),
				 getString(KEYS[1], KEYS[12], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_ABSTRACT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addIsLeafPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[8]),
				 getString(KEYS[1], KEYS[8], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_LEAF,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}
	
	protected void addNamePropertyDescriptor(Object object) {
		// Uses KEYS[9] with a generic value image, as the client and realizing-classifier
		// descriptors also do.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[9]),
				 getString(KEYS[1], KEYS[9], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addClientPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[3]),
				 getString(KEYS[1], KEYS[3], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__CLIENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}
	
	protected void addIsSubstitutablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[2]),
				 getString(KEYS[1], KEYS[2], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_SUBSTITUTABLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addIsUniquePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[5]),
				 getString(KEYS[1], KEYS[5], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_UNIQUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addIsStaticPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[11]),
				 getString(KEYS[1], KEYS[11], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_STATIC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}
	
	protected void addIsOrderedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[6]),
				 getString(KEYS[1], KEYS[6], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_ORDERED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addIsReadOnlyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[13]),
				 getString(KEYS[1], KEYS[13], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__IS_READ_ONLY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addContractPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[4]),
				 getString(KEYS[1], KEYS[4], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__CONTRACT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}
	
	protected void addRealizingClassifierPropertyDescriptor(Object object) {
		// Added last, so its descriptor ends the list returned by getPropertyDescriptors.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(KEYS[10]),
				 getString(KEYS[1], KEYS[10], KEYS[0]),
				 CodeSyncFeatures.INTERFACE_REALIZATION__REALIZING_CLASSIFIER,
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
		// Cached like the descriptors: the first call lets super create the list and then appends
		// the links feature. Links children therefore come after any inherited children features,
		// and add, remove and move commands can deduce this feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CodeSyncFeatures.INTERFACE_REALIZATION__LINKS);
		}
		return childrenFeatures;
	}
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Uses the inherited lookup, which chooses among the features from getChildrenFeatures;
		// links is a candidate only because that method added it.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// Looks up the base image under KEYS[7] from the plugin's resource locator and lets
		// overlayImage add any decoration for the object.
		return overlayImage(object, getResourceLocator().getImage(KEYS[7]));
	}
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification fires, so listeners that
		// react to it see the current children.
		updateChildren(notification);

		switch (notification.getFeatureID(CodeSyncPackage2.class)) {
			case 20:
			case 21:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
				// The arguments are contentRefresh=false and labelUpdate=true, so these features
				// only redraw the item's label; the fireNotifyChanged override above may forward
				// them further.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 22:
				// ID 22 refreshes the item's children without a label update, and
				// fireNotifyChanged does not forward it.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Feature IDs not listed fall through to ElementItemProvider's handling.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and image lookup in this class resolves through this locator, including
		// all KEYS entries.
		return CodeSyncEditPlugin.INSTANCE;
	}

	protected ComposedImage getComposedImage(Object object, Object drawable) {
		// Composition is handed to CodeSyncCommandUtil, which receives this provider along with
		// the object and drawable.
		return CodeSyncCommandUtil.composeImage((CodeSyncPackage2) object, drawable, this);
	}

	
	/**
	 * Wraps the default set command in a {@link CodeSyncSetCommand}.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
	    // The standard EMF set command is built first and passed to CodeSyncSetCommand with the
	    // same domain, owner, feature and value, so the wrapper holds both the inner command and
	    // its inputs.
	    Command baseCommand = super.createSetCommand(domain, owner, feature, value);
	    return new CodeSyncSetCommand(domain, owner, feature, value, baseCommand);
	}
	
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
	    // Delete requests bypass the superclass and go to CodeSyncCommandUtil with only the domain
	    // and parameter; the object argument is not passed on. Every other command class uses the
	    // inherited factory.
	    if (commandClass == DeleteCommand.class) {
	        return CodeSyncCommandUtil.createDeleteCommand(domain, commandParameter);
	    }
	    
	    return super.createCommand(object, domain, commandClass, commandParameter);
	}
}
