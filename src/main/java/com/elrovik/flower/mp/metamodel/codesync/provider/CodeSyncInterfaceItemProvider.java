/*
 * Item provider for code sync interfaces in the EMF edit framework. It builds their property sheet
 * entries, label, image and viewer refreshes, and routes edits through code sync command types.
 * Every resource key comes from the LAB table, filled once when the class loads. For add, remove,
 * set and move, the inherited provider builds the command first, and that command is then passed
 * to the matching code sync command. Deletion is built by CodeSyncCommandUtil. Tracked feature
 * changes reach CodeSyncCommandUtil before the inherited handling.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mediaprovider.DocumentationUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.ListIndexCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDeleteCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ElementItemProvider;
import com.elrovik.flower.mp.command.DocumentationCommand;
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

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface} object.
 */
public class CodeSyncInterfaceItemProvider extends ElementItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {

	/**
	 * Index 1 starts every description and index 2 ends all but one. Each feature has an index of
	 * its own, 11 names the image and 14 names the type label.
	 */
	private static final String[] LAB;

	static {
		// Seventeen entries, one for each index from 0 to 16 used in this class.
		String[] encoded = {
				"", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "" };
		LAB = new String[encoded.length];
		// Each entry is decoded once here, so later lookups read finished keys.
		for (int i = 0; i < encoded.length; i++)
			LAB[i] = decode(encoded[i]);
	}

	// strings are stored XOR-ed with a 5 character key
	private static String decode(String s) {
		// toCharArray works on a copy, so the input string is not changed.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles every five characters: positions 0, 5 and 10 take the case 0 value,
			// and positions 4 and 9 take the default one.
			switch (i % 5) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 112;
					break;
				case 2:
					key = 58;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 77;
					break;
			}
			// XOR with the same value undoes itself, and the result stays inside the char range.
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal keys share one String instance.
		return new String(chars).intern();
	}
    
	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncInterfaceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
    /**
     * Adds nothing to the children features inherited from the element provider.
     */
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		return super.getChildrenFeatures(object);
	}
    
    
	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once per provider instance and cached, so later calls return the same
		// list whatever object they pass.
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors come first, and the twelve below follow in this order in
			// the list.
			super.getPropertyDescriptors(object);

			addFirstFlagPropertyDescriptor(object);
			addSecondFlagPropertyDescriptor(object);
			addFirstValuePropertyDescriptor(object);
			addSecondValuePropertyDescriptor(object);
			addThirdFlagPropertyDescriptor(object);
			addFourthFlagPropertyDescriptor(object);
			addFifthFlagPropertyDescriptor(object);
			addSixthFlagPropertyDescriptor(object);
			addSeventhFlagPropertyDescriptor(object);
			addEighthFlagPropertyDescriptor(object);
			addThirdValuePropertyDescriptor(object);
			addFourthValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

    protected void addFirstFlagPropertyDescriptor(Object object) {
		// After the feature come: settable, not multi-line, unsorted choices, the boolean image,
		// no category and no filter flags. The description is the pattern under LAB[1] with the
		// texts of LAB[7] and LAB[2] filled in.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[7]), 
				getString(LAB[1], LAB[7], LAB[2]), 
				CodeSyncFeatures.FIRST_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addSecondFlagPropertyDescriptor(Object object) {
		// Same shape as the first flag descriptor, keyed by LAB[13].
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[13]), 
				getString(LAB[1], LAB[13], LAB[2]), 
				CodeSyncFeatures.SECOND_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addFirstValuePropertyDescriptor(Object object) {
		// Value descriptors differ from the flag ones only by using the generic value image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[9]), 
				getString(LAB[1], LAB[9], LAB[2]), 
				CodeSyncFeatures.FIRST_VALUE_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

    protected void addSecondValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[10]), 
				getString(LAB[1], LAB[10], LAB[2]), 
				CodeSyncFeatures.SECOND_VALUE_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

    protected void addThirdFlagPropertyDescriptor(Object object) {
		// The third to eighth flags each take their own label index in this same pattern.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[6]), 
				getString(LAB[1], LAB[6], LAB[2]), 
				CodeSyncFeatures.THIRD_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addFourthFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[12]), 
				getString(LAB[1], LAB[12], LAB[2]), 
				CodeSyncFeatures.FOURTH_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addFifthFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[0]), 
				getString(LAB[1], LAB[0], LAB[2]), 
				CodeSyncFeatures.FIFTH_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addSixthFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[16]), 
				getString(LAB[1], LAB[16], LAB[2]), 
				CodeSyncFeatures.SIXTH_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addSeventhFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[15]), 
				getString(LAB[1], LAB[15], LAB[2]), 
				CodeSyncFeatures.SEVENTH_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addEighthFlagPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[3]), 
				getString(LAB[1], LAB[3], LAB[2]), 
				CodeSyncFeatures.EIGHTH_FLAG_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

    protected void addThirdValuePropertyDescriptor(Object object) {
		// Same shape as the other value descriptors, keyed by LAB[8].
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[8]), 
				getString(LAB[1], LAB[8], LAB[2]), 
				CodeSyncFeatures.THIRD_VALUE_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

    protected void addFourthValuePropertyDescriptor(Object object) {
		// Unlike every other descriptor, the second filled-in text of the description comes from
		// LAB[5] instead of LAB[2].
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString(LAB[4]), 
				getString(LAB[1], LAB[4], LAB[5]), 
				CodeSyncFeatures.FOURTH_VALUE_FEATURE, 
				true, 
				false, 
				false, 
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object) {
		// The base image is looked up under LAB[11] and then passed through overlayImage.
		return overlayImage(object, getResourceLocator().getImage(LAB[11]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// For example, a name of Shape gives the type label, a space and Shape; a null or empty
		// name gives the type label alone.
		String name = ((CodeSyncInterface)object).getName();
        return name == null || name.length() == 0 ?
            getString(LAB[14]) :
            getString(LAB[14]) + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs are taken relative to CodeSyncInterface; an ID not listed falls through to
		// the inherited handling.
		switch (notification.getFeatureID(CodeSyncInterface.class)) {
			// These IDs ask viewers to update the label only, without refreshing children.
			case 43:
			case 44:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// This ID refreshes children but leaves the label unchanged.
			case 45:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Only unlisted IDs reach this call, because each listed case returns after firing.
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Keys resolve through the edit plugin singleton, which also delegates to the Ecore and
		// UML edit plugins given in its constructor.
		return CodeSyncEditPlugin.INSTANCE;
	}

    protected ComposedImage getComposedImage(Object object, Object entry) {
        // Image composition is handed to CodeSyncCommandUtil together with this provider and the
        // image entry.
        return CodeSyncCommandUtil.composeImage((CodeSyncInterface) object, entry, this);
    }

    @Override
    protected Command createAddCommand(org.eclipse.emf.edit.domain.EditingDomain domain, org.eclipse.emf.ecore.EObject owner, org.eclipse.emf.ecore.EStructuralFeature feature, java.util.Collection<?> collection, int index) {
        // The inherited command is built first and passed into the code sync add command with the
        // same arguments, except for the index.
        Command superCmd = super.createAddCommand(domain, owner, feature, collection, index);
        return new CodeSyncAddCommand(domain,
            owner, feature, collection, superCmd);
    }

    @Override
    protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        Command superCmd = super.createRemoveCommand(domain, owner, feature, collection);
        // Same wrapping for removal: the inherited command travels inside the code sync remove
        // command.
        return new CodeSyncRemoveCommand(domain, owner, feature, collection, superCmd);
    }

    @Override
	public Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command superCmd = super.createSetCommand(domain, owner, feature, value);
		// Same wrapping for setting a feature value.
		return new CodeSyncSetCommand(domain, owner, feature, value, superCmd);
    }

    @Override
    protected Command createMoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
        Command superCmd = super.createMoveCommand(domain, owner, feature, value, index);
        // A move becomes a ListIndexCommand, which also gets the target index.
        return new ListIndexCommand(domain, owner, feature, value, index, superCmd);
    }

	@Override
	public Command createCommand(Object object, org.eclipse.emf.edit.domain.EditingDomain domain, Class<? extends Command> commandClass,
			CommandParameter parameter) {
		if (commandClass == DeleteCommand.class) {
			// Deletion is built by CodeSyncCommandUtil from the parameter alone; no inherited
			// delete command is created.
			return CodeSyncCommandUtil.createDeleteCommand(domain, parameter);
		} else if (commandClass == DocumentationCommand.class) {
		    CodeSyncDeleteCommand dc = new CodeSyncDeleteCommand(domain, parameter.getOwner());
		    return dc;
		}
		// Other command classes go to the inherited factory.
		return super.createCommand(object, domain, commandClass, parameter);
    }
    
    ///// DOCUMENTATION SUPPORT
    
    public void setDocumentation(Element element, String semantics, CompoundCommand compoundCmd) {
        // Hands the element, text and compound command to DocumentationUtil, together with the
        // comment class of the code sync metamodel.
        DocumentationUtil.setDocumentation(element, semantics, compoundCmd, CodeSyncMetamodelPackage.eINSTANCE.getCommentClass());
    }

	@Override
	public void handleFeatureChange(ChangeContext context, EObject iter, FeatureChange featureChange) {
		// a missing change or a change of the synchronized feature triggers synchronization
		if (featureChange == null || CodeSyncMetamodelPackage.eINSTANCE.getSynchronizedFeature() .equals(featureChange.getFeature()))
			CodeSyncCommandUtil.handleTrackedFeatureChange(context, iter);
		// The inherited handling runs for every change, after any tracked handling above.
		super.handleFeatureChange(context, iter, featureChange);
	}
	
	@Override
	public List<org.eclipse.uml2.uml.Package> getPackages(org.eclipse.uml2.uml.Element _parent) {
		// The packages are those CodeSyncUtil finds containing the given parent.
		return CodeSyncUtil.getContainingPackages(_parent);
	}
	
}
