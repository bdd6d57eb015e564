package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFeatures;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ElementItemProvider;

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
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;

public class CodeSyncGeneralizationItemProvider extends ElementItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {

	/**
	 * Resource keys, stored XOR-encoded.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 15;
					break;
				case 1:
					key = 58;
					break;
				case 2:
					key = 66;
					break;
				case 3:
					key = 13;
					break;
				default:
					key = 87;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CodeSyncGeneralizationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Fires the notification and, for set notifications of certain features, also forwards it
	 * to the general and to the specific classifier of the generalization.
	 */
	 
	@Override
	public void fireNotifyChanged(Notification notification) {
		super.fireNotifyChanged(notification);
		 
		if (notification.getEventType() == Notification.SET) {
			switch (notification.getFeatureID(CodeSyncGeneralization.class)) {
				case 11:
				case 12:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
					Classifier general = ((Generalization)notification.getNotifier()).getGeneral();
					if (general != null) 
						ClassMetamodelUpdater.forwardNotification(notification, ((Generalization)notification.getNotifier()).getGeneral(), this);
					Classifier specific = ((CodeSyncGeneralization)notification.getNotifier()).getSpecific();
					if (specific != null) 
						ClassMetamodelUpdater.forwardNotification(notification, ((CodeSyncGeneralization)notification.getNotifier()).getSpecific(), this);
			}
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return 
		super.getText(object);
	}
	
	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addFlagDescriptorOne(object);
			addFlagDescriptorTwo(object);
			addGenericDescriptorOne(object);
			addGenericDescriptorTwo(object);
			addFlagDescriptorThree(object);
			addFlagDescriptorFour(object);
			addFlagDescriptorFive(object);
			addFlagDescriptorSix(object);
			addFlagDescriptorSeven(object);
			addFlagDescriptorEight(object);
			addGenericDescriptorThree(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorOne(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[12]),
				 getString(STRINGS[2], STRINGS[12], STRINGS[1]),
				 CodeSyncFeatures.FLAG_ONE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorTwo(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[6]),
				 getString(STRINGS[2], STRINGS[6], STRINGS[1]),
				 CodeSyncFeatures.FLAG_TWO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a generic-valued feature.
	 */
	protected void addGenericDescriptorOne(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[9]),
				 getString(STRINGS[2], STRINGS[9], STRINGS[1]),
				 CodeSyncFeatures.GENERIC_ONE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a generic-valued feature.
	 */
	protected void addGenericDescriptorTwo(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[3]),
				 getString(STRINGS[2], STRINGS[3], STRINGS[1]),
				 CodeSyncFeatures.GENERIC_TWO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorThree(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[0]),
				 getString(STRINGS[2], STRINGS[0], STRINGS[1]),
				 CodeSyncFeatures.FLAG_THREE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorFour(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[13]),
				 getString(STRINGS[2], STRINGS[13], STRINGS[1]),
				 CodeSyncFeatures.FLAG_FOUR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorFive(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[4]),
				 getString(STRINGS[2], STRINGS[4], STRINGS[1]),
				 CodeSyncFeatures.FLAG_FIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorSix(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[5]),
				 getString(STRINGS[2], STRINGS[5], STRINGS[1]),
				 CodeSyncFeatures.FLAG_SIX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorSeven(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[7]),
				 getString(STRINGS[2], STRINGS[7], STRINGS[1]),
				 CodeSyncFeatures.FLAG_SEVEN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a boolean feature.
	 */
	protected void addFlagDescriptorEight(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[11]),
				 getString(STRINGS[2], STRINGS[11], STRINGS[1]),
				 CodeSyncFeatures.FLAG_EIGHT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for a generic-valued feature.
	 */
	protected void addGenericDescriptorThree(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[8]),
				 getString(STRINGS[2], STRINGS[8], STRINGS[1]),
				 CodeSyncFeatures.GENERIC_THREE,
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
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CodeSyncFeatures.CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object,
			Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the icon for the adapted class.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(STRINGS[10]));
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	 
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(CodeSyncGeneralization.class)) {
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 13:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator	getResourceLocator() {
		return CodeSyncEditPlugin.INSTANCE;
	}
	
	protected ComposedImage getComposedImage(Object object, Object eFeature) {
		return CodeSyncCommandUtil.composeImage((CodeSyncGeneralization)object, eFeature, this);
	}
	
	/**
	 * Wraps the default set command in a code sync set command.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command result = super.createSetCommand(domain, owner, feature, value);
		result = new CodeSyncSetCommand(domain, owner, feature, value, result);
		return result;
	}
	
	/**
	 * Delete commands are created by the code sync command utility; all others by the superclass.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,
			CommandParameter commandParameter) {
		if(commandClass == DeleteCommand.class)
			return CodeSyncCommandUtil.createDeleteCommand(domain, commandParameter);
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

}
