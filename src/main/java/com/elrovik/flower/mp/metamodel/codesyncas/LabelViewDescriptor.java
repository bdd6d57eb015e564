package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ImagePaths;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class LabelViewDescriptor extends AbstractViewDescriptor{
	@Override
	public void notifyChanged(Notification msg) {
		super.notifyChanged(msg);
		boolean openCloseChanged = EcorePackage.eINSTANCE.getEAnnotation_Source().equals(msg.getFeature()) ||
		EcorePackage.eINSTANCE.getEAnnotation_Details().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Name().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Type().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Visibility().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Modifiers().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Parameters().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_ReturnType().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Static().equals(msg.getFeature()) ||
		CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Documentation().equals(msg.getFeature());
		
		if (openCloseChanged) {
			updateViewDetails();
		}
	}

	protected void updateViewDetails() {
		LabelElement CodeSyncAnnotation = (LabelElement) element.getRefElement();
		ItemProviderAdapter itemProvider = (ItemProviderAdapter) ((EditingContext)EditingContext.getEditingContext(element)).getAdapterFactory().adapt(CodeSyncAnnotation, IItemLabelProvider.class);
		ComposedImage composedImage= (itemProvider == null) ? null : ((ComposedImage)itemProvider.getImage(CodeSyncAnnotation));
		List imageList = itemProvider == null ? null : composedImage .getImages();
		String text = itemProvider == null ? null : itemProvider.getText(CodeSyncAnnotation);
		LabelViewDetails viewDetails = new LabelViewDetails(text);
		if (imageList != null && !imageList.isEmpty()) {
			viewDetails.decoratorsList = ImagePaths.toDerivedNames(imageList);
		}
		element.setViewDetails(viewDetails);
	}
}
