/*
 * A collection command over one feature of an owner object that checks its elements and appends
 * sync commands. syncFeatureValue appends a SetCommand for the element's abstract value when it
 * differs, then SyncStateCommands according to the transient and optional flags. canRun accepts
 * the collection only if every element is a CodeSyncElement from the owner's EPackage.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.FeatureCollectionCommand;

public class CollectionSyncCommand extends FeatureCollectionCommand {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CollectionSyncCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command commandDescriptor) {
		super(domain, owner, feature, (Collection)collection, commandDescriptor);
	}

	protected void syncFeatureValue(CodeSyncElement diagramModel, boolean featureValue) {
		if (diagramModel.isAbstract()!=featureValue) {
			append(new SetCommand(flowerDomain, diagramModel, CodeSyncMetamodelPackage.eINSTANCE.getDiagramModel_Abstract(), featureValue));
			// Transient elements get the new value set but no state command for it.
			if (!diagramModel.isTransient()) {
				append(new SyncStateCommand(diagramModel, featureValue));
			}
		}
		// This runs even when the abstract value already matched, and it marks the owner object,
		// cast to CodeSyncElement, not the element.
		if (diagramModel.isTransient() || diagramModel.isOptional()) {
			append(new SyncStateCommand((CodeSyncElement)object, true));
		}
	}
	
	/*
	 * The collection may contain only CodeSyncElement elements of the object's package.
	 */
	protected boolean canRun() {
		// An empty collection skips the loop and returns true.
		EPackage sourcePackage = object.eClass().getEPackage();
		for (Object element : collection) {
			// only CodeSyncElement elements are supported
			if (!(element instanceof CodeSyncElement)) {
				return false;
			}
			// only elements placed in the same package are supported
			if (sourcePackage != ((CodeSyncElement)element).eClass().getEPackage()) {
				return false;
			}
		}
		return true;
	}
}
