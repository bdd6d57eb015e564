/*
 * Edit-side adapter for ClassFactoryApi elements: it supplies the name as the label, an image and
 * property descriptors, and also handles model changes. handleFeatureChange skips ignored objects
 * and lets CodeSyncCommandUtil take the change first. Only if that call returns false does it
 * validate the name and pass on to the superclass. handleElementChange updates and synchronizes
 * every child, then every local child. All message text comes from the static key table through
 * CodeSyncRoot.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mp.ied.ElementPayload;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncCommandUtil;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncElementItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.ClassFactoryApi;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncLabelUpdater;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncRoot;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.metamodel.codesyncas.ClassFactoryApi} object.
 */
public class CodeSyncAsNamedItemProvider extends CodeSyncElementItemProvider implements
IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource, ChangeHandler {
	/**
	 * keys[0] is formatted with an element name for synchronizeElement, keys[1] is the shared
	 * message title, keys[2] is formatted with the name for validation, and keys[3] is the image
	 * key.
	 */
	private static final String[] keys = {
		CodeSyncAsNamedItemProvider.decode(""),
		CodeSyncAsNamedItemProvider.decode(""),
		CodeSyncAsNamedItemProvider.decode(""),
		CodeSyncAsNamedItemProvider.decode("")
	};

	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncAsNamedItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built by the superclass on the first call and cached in
		// itemPropertyDescriptors. While traceEnabled is true and nothing is cached yet, the field
		// is returned unbuilt.
		if (itemPropertyDescriptors == null && !CodeSyncASEditPlugin.traceEnabled) {
			super.getPropertyDescriptors(object);

		}

		return itemPropertyDescriptors;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(CodeSyncAsNamedItemProvider.keys[3]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast throws ClassCastException for any object that is not a ClassFactoryApi.
		ClassFactoryApi classes = (ClassFactoryApi) object;
		return classes.getName();
	}


	@Override
	public void notifyChanged(Notification notification) {
		// The cached children are updated before the superclass fires the notification to viewers,
		// so listeners see the new children.
		updateChildren(notification);

		super.notifyChanged(notification);
	}


	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return CodeSyncASEditPlugin.INSTANCE;
	}

	@Override
	public void handleFeatureChange(ChangeContext changeContext, EObject eObject, FeatureChange featureChange) {
		// Ignored objects return here without validation and without the superclass handling.
		if (CodeSyncCommandUtil.isIgnored(eObject)) {
			return;
		}

		ClassFactoryApi classes = (ClassFactoryApi)eObject;

		// A null featureChange stands for a whole-object change and is passed on as a null
		// feature. If the utility reports the change as handled, nothing else runs.
		if (CodeSyncCommandUtil.handleFeatureChange(this, classes, changeContext, featureChange == null ? null : featureChange.getFeature())) {
			return;
		}

		// the name is validated for a full change or a change of the name feature
		if (featureChange == null
				|| UMLPackage.eINSTANCE.getNamedElement_Name().equals(featureChange.getFeature())) {
			// Validation problems go into the context diagnostics. keys[1] is the title, and
			// keys[2] is formatted with the current name.
			String output = ((NamedElement) eObject).getName();
			CodeSyncLabelUpdater.validateName(eObject, changeContext.getDiagnostics(), output,
					CodeSyncRoot.INSTANCE.getMessage(keys[1]),
					CodeSyncRoot.INSTANCE.formatMessage(keys[2], new Object[]{output}));
		}

		// The superclass runs only after the name has been validated.
		super.handleFeatureChange(changeContext, eObject, featureChange);
	}

	public boolean isSyncable(EObject eObject) {
		return CodeSyncLabelUpdater.isSyncable(eObject);
	}

	public void handleElementChange(ChangeContext changeContext, Element element, Set<EObject> allChildren,
			Set<EObject> localChildren) {
		// One payload is built per call and shared by every update in both loops below.
		ElementPayload payload = CodeSyncCommandUtil.createPayload(adapterFactory, changeContext.getRoot());
		for (EObject eObject : allChildren) {
			String id = CodeSyncCommandUtil.getElementId((Element)eObject);
			// A child with no sequence stored in the context is updated with mode 0. Otherwise
			// mode 2 is used together with that sequence.
			String seq = (String) changeContext.get(eObject);
			if (seq == null) {
				ClassMetamodelUpdater.updateElement(changeContext, payload, (NamedElement) eObject, 0, null);
			} else {
				ClassMetamodelUpdater.updateElement(changeContext, payload, (NamedElement) eObject, 2, seq);
			}
			// Each child must also be a DataType, or this cast throws. Here seq and id are passed
			// in that order.
			CodeSyncCommandUtil.synchronizeElement(eObject, changeContext, seq, id,
					CodeSyncRoot.INSTANCE.getMessage(keys[1]),
					CodeSyncRoot.INSTANCE.formatMessage(keys[0], new Object[]{((DataType) eObject).getName()}));
		}

		// Local children use mode 1. Their sequence is computed against the original state and the
		// given element, and it is passed after the child's name rather than after an id.
		for (Iterator<EObject> iterator = localChildren.iterator(); iterator.hasNext();) {
			EObject o = iterator.next();
			ClassMetamodelUpdater.updateElement(changeContext, payload, (NamedElement) o, 1, null);
			String sequence = CodeSyncCommandUtil.computeSequence(o, changeContext.getOriginalState(), element);
			CodeSyncCommandUtil.synchronizeElement(o, changeContext, ((NamedElement) o).getName(), sequence,
					CodeSyncRoot.INSTANCE.getMessage(keys[1]),
					CodeSyncRoot.INSTANCE.formatMessage(keys[0], new Object[]{((DataType) o).getName()}));
		}
	}

	/**
	 * Index positions 0 and 4 share one constant, and positions 1 and 3 share another. For
	 * example, index 9 gives 9 % 5 = 4 and so takes the default branch.
	 */
	static String decode(java.lang.String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0, len = chars.length;i < len; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 114);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 19);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 113);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 19);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 114);
			}
		}
		return new String(chars).intern();
	}
}
