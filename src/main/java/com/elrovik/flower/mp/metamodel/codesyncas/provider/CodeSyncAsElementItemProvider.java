/*
 * Handles change notifications and labels for CodeSyncAsElement objects. A feature change that is
 * not ignored, and that the shared helper does not report as a UML name change, has its name
 * validated and references synchronized when the feature is null or the UML name, then goes to the
 * superclass. An element change records each added element in ClassMetamodelUpdater as an add or
 * rename, then each deleted element as a delete, synchronizing every element after it is recorded.
 * The label is the element's name and the image is resolved through the plugin's resource locator.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mp.ied.ElementPayload;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncElementItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsElement;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncLabelUpdater;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsElement} object.
 */
public class CodeSyncAsElementItemProvider extends CodeSyncElementItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Decoded once at class load; entries 0 to 4 are keys passed to CodeSyncRoot.getString, and
	 * entry 5 is the image name used by getImage.
	 */
	private static final String[] TEXTS = {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("") };

	/**
	 * Reverses the XOR encoding of the stored strings.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key picked by its position modulo 5, so the sixth
		// character reuses the first key; running decode twice gives back the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 32;
				break;
			case 1:
				key = 82;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 90;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CodeSyncAsElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Requires eObject to be a CodeSyncAsElement, because the cast below would otherwise throw
	 * ClassCastException.
	 */
	@Override
	public void handleFeatureChange(ChangeContext changeDescription, EObject eObject, FeatureChange featureChange) {
		if (CodeSyncCommandUtil.isIgnored(eObject))
			return;

		CodeSyncAsElement eObjectAs = (CodeSyncAsElement) eObject;
		// A null featureChange is passed through as a null feature and also selects the
		// name-synchronization branch below.
		EStructuralFeature featureChanged = featureChange == null ? null : featureChange.getFeature();
		boolean umlObjectNameChanged = CodeSyncCommandUtil.handleFeatureChange(this, eObjectAs, changeDescription, featureChanged);
		// When the helper reports a UML name change, the method returns without reaching the
		// superclass handler.
		if (umlObjectNameChanged) {
			return;
		}

		// synchronize the name when no specific feature is given or the UML name was changed
		if (featureChange == null
				|| UMLPackage.eINSTANCE.getNamedElement_Name().equals(featureChange.getFeature())) {
			// The element must also be a NamedElement for this cast; its name, possibly null,
			// feeds both the validation and the reference messages.
			String simpleServiceTaskName = ((NamedElement) eObjectAs).getName();
			CodeSyncLabelUpdater.validateName(eObject, changeDescription.getDiagnostics(), simpleServiceTaskName,
					CodeSyncRoot.INSTANCE.getString(TEXTS[1]),
					CodeSyncRoot.INSTANCE.getString(TEXTS[3], new Object[]{simpleServiceTaskName}));
			CodeSyncLabelUpdater.syncReferences(eObject, changeDescription.getDiagnostics(), simpleServiceTaskName,
					CodeSyncRoot.INSTANCE.getString(TEXTS[4]),
					CodeSyncRoot.INSTANCE.getString(TEXTS[2], new Object[]{simpleServiceTaskName}));
		}

		// Reached only for elements that are not ignored and whose name change was not taken over
		// by the helper.
		super.handleFeatureChange(changeDescription, eObject, featureChange);
	}

	public void handleElementChange(ChangeContext changeDescription, Element parentUmlObject,
			Set<EObject> addedUmlProperties, Set<EObject> deletedUmlProperties) {
		// The payload is built once from the change root and shared by every add, rename and
		// delete call in this method.
		ElementPayload packageFqn = CodeSyncCommandUtil.createPayload(adapterFactory, changeDescription.getRoot());
		for (EObject addedUmlFeature : addedUmlProperties) {
			String newUmlObjectName = CodeSyncCommandUtil.getElementId((Element) addedUmlFeature);
			// The context maps an added element to its previous name; no entry (null) means a new
			// element, so update code 0 is used, otherwise code 2 with that old name.
			String oldUmlObjectName = (String) changeDescription.get(addedUmlFeature);

			if (oldUmlObjectName == null) // add
				ClassMetamodelUpdater.updateElement(changeDescription, packageFqn,
						(NamedElement) addedUmlFeature, 0 /* add */, null);
			else // rename
				ClassMetamodelUpdater.updateElement(changeDescription, packageFqn,
						(NamedElement) addedUmlFeature, 2 /* rename */, oldUmlObjectName);

			// Casts to Interface for the message argument, so every added element must be an
			// Interface or this throws ClassCastException.
			CodeSyncCommandUtil.synchronizeElement(addedUmlFeature, changeDescription, oldUmlObjectName,
					newUmlObjectName, CodeSyncRoot.INSTANCE.getString(TEXTS[1]),
					CodeSyncRoot.INSTANCE.getString(TEXTS[0],
							new Object[]{((Interface) addedUmlFeature).getName()}));
		}

		// deletions are recorded and reported after the additions
		for (EObject removedUmlFeature : deletedUmlProperties) {
			// Each deleted element is recorded with code 1 before its sequence is computed from
			// the original state and the parent.
			ClassMetamodelUpdater.updateElement(changeDescription, packageFqn,
					(NamedElement) removedUmlFeature, 1 /* delete */, null);
			String newUmlObjectName = CodeSyncCommandUtil.computeSequence(removedUmlFeature,
					changeDescription.getOriginalState(), parentUmlObject);

			CodeSyncCommandUtil.synchronizeElement(removedUmlFeature, changeDescription,
					((NamedElement) removedUmlFeature).getName(), newUmlObjectName,
					CodeSyncRoot.INSTANCE.getString(TEXTS[1]),
					CodeSyncRoot.INSTANCE.getString(TEXTS[0],
							new Object[]{((Interface) removedUmlFeature).getName()}));
		}
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are cached in the inherited field; the superclass call fills it on first
		// use, and later calls return the same list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	public Object getImage(Object object) {
		String parentImageName = TEXTS[5];
		return overlayImage(object, getResourceLocator().getImage(parentImageName));
	}

	public String getText(Object object) {
		CodeSyncAsElement umlObject = (CodeSyncAsElement) object;
		return umlObject.getName();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the superclass notifies listeners, so listeners see
		// the current children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

}
