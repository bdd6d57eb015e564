/*
 * Provides the EMF editing support for synchronized code elements: property sheet descriptors,
 * labels and icons, change notifications, and the commands an editing domain runs on these
 * objects. getPropertyDescriptors builds the descriptor list once, adding twelve feature
 * descriptors after the inherited ones; every display string and the icon come from keys in
 * STRINGS, resolved through the plugin's resource locator. Add, remove, set and move commands are
 * first built by the superclass and then handed, with their arguments, to CodeSync-specific
 * command wrappers. Delete requests are routed to CodeSyncCommandUtil, and tracked-feature changes
 * get extra handling before the inherited change handling runs.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;
import com.elrovik.flower.mediaprovider.DocumentationUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ElementItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDeleteCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.ListIndexCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mediaprovider.ChangeContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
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
import org.eclipse.uml2.uml.Property;

public class CodeSyncElementItemProvider extends ElementItemProvider
implements IEditingDomainItemProvider,
IStructuredItemContentProvider,
ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource {
    /**
     * Resource keys used with getString and the image locator, filled once in the static block:
     * index 0 with 1 (or 14 for documentation) builds each descriptor description, 11 is the type
     * label, 6 is the icon key, and the rest name individual features.
     */
    private static final String[] STRINGS;

    static {
        // The size 17 must cover every index read elsewhere in the class, which runs from 0 to 16.
        String[] strings = new String[17];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        strings[7] = decode("");
        strings[8] = decode("");
        strings[9] = decode("");
        strings[10] = decode("");
        strings[11] = decode("");
        strings[12] = decode("");
        strings[13] = decode("");
        strings[14] = decode("");
        strings[15] = decode("");
        strings[16] = decode("");
        STRINGS = strings;
    }

    // XOR-decodes a string literal with a rotating five-value key.
    private static String decode(String encoded) {
        // toCharArray returns a fresh copy, so the loop changes only that copy and never the
        // argument.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends only on the character's position modulo 5, so position 7 takes the
            // third key value because 7 % 5 = 2. Applying the same XOR twice restores a character,
            // so this one routine both encodes and decodes.
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share a single String instance across all calls.
        return new String(chars).intern();
    }

    /**
     * This constructs an instance from a factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public CodeSyncElementItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        return super.getChildrenFeatures(object);
    }
    
    /**
     * Delegates to ClassMetamodelUpdater and passes the shared CodeSyncUtil.skipChecks setting, so
     * the checks applied depend on that global value at the time of the call.
     */
    public List<RelationEntry> getRelationsAndElements(Element owner){
    	return ClassMetamodelUpdater.getRelationsAndElements(owner, CodeSyncUtil.skipChecks);
     }

	/**
     * This returns the property descriptors for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
      // The list is built only on the first call and then reused for later objects handled by this
      // provider, so the object passed first decides the descriptors.
      if (itemPropertyDescriptors == null) {
          // The superclass creates the list and adds the inherited descriptors; the add methods
          // below assume the list already exists, so they must run after this call.
          super.getPropertyDescriptors(object);

          // The order of these calls sets the order in which the properties are listed.
          addMetaFlagDescriptor(object);
          addVisibleFlagDescriptor(object);
        	addReferenceDescriptor(object);
          addOwnerDescriptor(object);
          addDerivedFlagDescriptor(object);
          addTypeFlagDescriptor(object);
          addAbstractFlagDescriptor(object);
          addStaticFlagDescriptor(object);
        	addOrderedFlagDescriptor(object);
          addUniqueFlagDescriptor(object);
          addNameReferenceDescriptor(object);
          addDocumentationDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

	/**
	 * This adds a property descriptor for the Meta Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addMetaFlagDescriptor(Object object) {
        // The descriptor is settable, single-line, unsorted, shows the boolean value image, and
        // has no category or filter flags. Its display name is the STRINGS[2] entry, and its
        // description formats STRINGS[0] with STRINGS[2] and STRINGS[1] as substitutions.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[2]),
                     getString(STRINGS[0], STRINGS[2], STRINGS[1]),
                     CodeSyncFeatures.META_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
	 * This adds a property descriptor for the Visible Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addVisibleFlagDescriptor(Object object) {
        // Uses the same settings as the meta flag descriptor, with STRINGS[7] as the feature key.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[7]),
                     getString(STRINGS[0], STRINGS[7], STRINGS[1]),
                     CodeSyncFeatures.VISIBLE_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }
    
	/**
     * This adds a property descriptor for the Reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    protected void addReferenceDescriptor(Object object) {
        // Uses the generic value image rather than the boolean one because a reference holds an
        // object, not a true/false flag; the feature key is STRINGS[10].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[10]),
                     getString(STRINGS[0], STRINGS[10], STRINGS[1]),
                     CodeSyncFeatures.REFERENCE,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }


    /**
     * This adds a property descriptor for the Owner feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    protected void addOwnerDescriptor(Object object) {
        // Uses the same layout as the reference descriptor, with STRINGS[12] as the feature key
        // and the generic value image.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[12]),
                     getString(STRINGS[0], STRINGS[12], STRINGS[1]),
                     CodeSyncFeatures.OWNER,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }

 /**
  * This adds a property descriptor for the Derived Flag feature.
  * <!-- begin-user-doc -->
  * <!-- end-user-doc -->
  */
    protected void addDerivedFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[3], built the same way as the other flag
        // descriptors.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[3]),
                     getString(STRINGS[0], STRINGS[3], STRINGS[1]),
                     CodeSyncFeatures.DERIVED_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
	 * This adds a property descriptor for the Type Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addTypeFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[8].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[8]),
                     getString(STRINGS[0], STRINGS[8], STRINGS[1]),
                     CodeSyncFeatures.TYPE_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
	 * This adds a property descriptor for the Abstract Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addAbstractFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[4].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[4]),
                     getString(STRINGS[0], STRINGS[4], STRINGS[1]),
                     CodeSyncFeatures.ABSTRACT_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }
	
	/**
	 * This adds a property descriptor for the Static Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addStaticFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[5].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[5]),
                     getString(STRINGS[0], STRINGS[5], STRINGS[1]),
                     CodeSyncFeatures.STATIC_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }
	
	/**
	 * This adds a property descriptor for the Ordered Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addOrderedFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[15].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[15]),
                     getString(STRINGS[0], STRINGS[15], STRINGS[1]),
                     CodeSyncFeatures.ORDERED_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
	 * This adds a property descriptor for the Unique Flag feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addUniqueFlagDescriptor(Object object) {
        // Boolean flag descriptor keyed by STRINGS[9].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[9]),
                     getString(STRINGS[0], STRINGS[9], STRINGS[1]),
                     CodeSyncFeatures.UNIQUE_FLAG,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
	 * This adds a property descriptor for the Name Reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addNameReferenceDescriptor(Object object) {
        // Uses the generic value image with STRINGS[16] as the feature key, like the other
        // non-flag descriptors.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[16]),
                     getString(STRINGS[0], STRINGS[16], STRINGS[1]),
                     CodeSyncFeatures.NAME_REFERENCE,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }
    
    /**
	 * This adds a property descriptor for the Documentation feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    protected void addDocumentationDescriptor(Object object) {
        // Unlike the other descriptors, the description's second substitution is STRINGS[14]
        // instead of STRINGS[1]; the feature key is STRINGS[13].
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                    (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString(STRINGS[13]),
                     getString(STRINGS[0], STRINGS[13], STRINGS[14]),
                     CodeSyncFeatures.DOCUMENTATION,
                     true,
                     false,
                     false,
                     ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                     null,
                     null));
    }

	/**
     * Return the resource locator for this item provider's resources.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public ResourceLocator getResourceLocator() {
        // Every getString call and the icon lookup in getImage go through this plugin singleton,
        // so its resources must contain all the keys in STRINGS.
        return CodeSyncEditPlugin.INSTANCE;
    }
    
	/**
     * Returns ComposedImage for the given object with overlay.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    protected ComposedImage getComposedImage(Object object, Object baseImage) {
	   // The cast requires the object to be a SynchronizedClass; any other object throws
	   // ClassCastException.
	   return CodeSyncCommandUtil.composeImage((SynchronizedClass)object, baseImage, this);
    }

    /**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public String getText(Object object) {
        // Only SynchronizedClass objects are accepted here, as the cast requires.
        String label = ((SynchronizedClass)object).getName();
        // A null or empty name yields just the type label; otherwise the name follows after one
        // space, so a name of "Order" gives the type label, a space, then "Order".
        return label == null || label.length() == 0 ?
            getString(STRINGS[11]) :
            getString(STRINGS[11]) + " " + label;
    }

    /**
     * This returns the label image for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public Object getImage(Object object) {
        // Looks up the base icon with key STRINGS[6], then lets overlayImage add any overlay for
        // the object's state.
        return overlayImage(object, getResourceLocator().getImage(STRINGS[6])); 
    }


    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated first, so any viewer refresh fired below already sees the
        // current children.
        updateChildren(notification);

        // Feature IDs are resolved relative to SynchronizedClass, so the numbers below refer to
        // that class's feature numbering.
        switch (notification.getFeatureID(SynchronizedClass.class)) {
            // label-only updates
            case 52:
            case 53:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                // The flags request a label update without a content refresh. Returning here skips
                // the superclass, so the notification is not handled a second time.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            // content update
            case 54:
            	// This case requests a content refresh without a label update, and it also returns
            	// before the superclass sees the notification.
            	fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        // Any feature ID not listed above falls through to the inherited handling.
        super.notifyChanged(notification);
    }
    
    @Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
		// The standard EMF add command is built first and passed, with the original arguments, to
		// CodeSyncAddCommand.
		Command originalCommand = super.createAddCommand(domain, owner, feature, collection, index);
		return new CodeSyncAddCommand(domain, owner, feature, collection, originalCommand);
	}

	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		// Follows the same pattern as add: the inherited remove command goes into
		// CodeSyncRemoveCommand together with the arguments.
		Command originalCommand = super.createRemoveCommand(domain, owner, feature, collection);
		return new CodeSyncRemoveCommand(domain, owner, feature, collection, originalCommand);
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// The inherited set command is handed to CodeSyncSetCommand along with the new value.
		Command originalCommand = super.createSetCommand(domain, owner, feature, value);
		return new CodeSyncSetCommand(domain, owner, feature, value, originalCommand);
	}

	@Override
	protected Command createMoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
		// The inherited move command and the target index are both passed to ListIndexCommand.
		Command originalCommand = super.createMoveCommand(domain, owner, feature, value, index);
		return new ListIndexCommand(domain, owner, feature, value, index, originalCommand);
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// The class is matched by identity, so a subclass of DeleteCommand does not take this
		// branch and goes to the superclass instead.
		if (commandClass == DeleteCommand.class) {
			return CodeSyncCommandUtil.createDeleteCommand(domain, commandParameter);
		}
		// Requests for DocumentationCommand are answered with a CodeSyncDeleteCommand built from
		// the request's owner only; no other parameter is used.
		if (commandClass == com.elrovik.flower.mp.command.DocumentationCommand.class) {
			return new CodeSyncDeleteCommand(domain, commandParameter.getOwner());
		}
		
		// Any other command class, including those for add, remove, set and move, is created by
		// the superclass, which calls the create methods overridden above.
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	public void setDocumentation(Element element, String documentation, CompoundCommand compoundCommand) {
		// Passes the CodeSync comment class so that DocumentationUtil builds its documentation
		// commands with that class. The resulting commands are added to the given compound command
		// rather than executed here.
		DocumentationUtil.setDocumentation(element, documentation, compoundCommand, CodeSyncMetamodelPackage.eINSTANCE.getCommentClass());
	}
	
	@Override
	public void handleFeatureChange(ChangeContext context, EObject element, FeatureChange fc){
		// A null change counts as a tracked-feature change, so tracked handling runs both when no
		// specific change is given and when the tracked feature changed.
		if (fc == null || CodeSyncMetamodelPackage.eINSTANCE.getTrackedFeature().equals(fc.getFeature())) {
			CodeSyncCommandUtil.handleTrackedFeatureChange(context, element);
		}
		// The inherited handling always runs after the tracked handling, whatever the feature.
		super.handleFeatureChange(context, element, fc);
	}

	public List<org.eclipse.uml2.uml.Package> getPackages(Element element) {
		// Collects the containing packages through CodeSyncUtil; the element is only passed along.
		return CodeSyncUtil.getContainingPackages(element);
	}

	@Override
	public GSPropertyData createPropertyData(Property p){
		// The superclass fills the common property data first; only the final type is added here.
		GSPropertyData propData = super.createPropertyData(p);
		// The property must be an AssociationSynchronizer, otherwise the cast throws
		// ClassCastException before any final type is set.
		propData.setFinalType(((AssociationSynchronizer)p).getFinalType()); 
		return propData;
	}

}
