/*
 * Keeps a diagram view's label details in step with its referenced code-sync annotation element.
 * Each notification goes to the superclass first. If the changed feature is the annotation source,
 * the annotation details or one of eight code-sync metamodel features, the view details are
 * rebuilt from the element's item provider. The text comes from getText, and the decorator names
 * come from the parts of the composed image.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ImagePaths;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class LabelViewDescriptor extends AttachableViewAdapter{
	@Override
	public void notifyChanged(Notification msg) {
		super.notifyChanged(msg);
		// Any other feature leaves the current view details as they are, so unrelated changes
		// cause no rebuild.
		boolean openCloseChanged = EcorePackage.eINSTANCE.getEAnnotation_Source().equals(msg.getFeature()) ||
		EcorePackage.eINSTANCE.getEAnnotation_Details().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature1().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature2().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature3().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature4().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature5().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature6().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature7().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getFeature8().equals(msg.getFeature());
		
		if (openCloseChanged) {
			updateViewDetails();
		}
	}

	protected void updateViewDetails() {
		LabelElement CodeSyncAnnotation = (LabelElement) view.getRefElement();
		// The provider comes from adapting the element through the adapter factory of the view's
		// editing context. If nothing adapts it, the text and images stay null and the details get
		// a null label.
		ItemProviderAdapter itemProvider = (ItemProviderAdapter) EditingContext.getEditingContext(view).getAdapterFactory().adapt(CodeSyncAnnotation, IItemLabelProvider.class);
		ComposedImage composedImage= (itemProvider == null) ? null : ((ComposedImage)itemProvider.getImage(CodeSyncAnnotation));
		List imageList = itemProvider == null ? null : composedImage .getImages();
		String text = itemProvider == null ? null : itemProvider.getText(CodeSyncAnnotation);
		LabelViewDetails viewDetails = new LabelViewDetails(text);
		// Decorators are set only when at least one image exists; an empty list leaves the
		// details' default.
		if (imageList != null && !imageList.isEmpty()) {
			viewDetails.decoratorsList = ImagePaths.toDerivedNames(imageList);
		}
		view.setViewDetails(viewDetails);
	}
}
