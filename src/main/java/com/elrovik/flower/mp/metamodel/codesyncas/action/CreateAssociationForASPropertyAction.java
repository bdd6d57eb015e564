/*
 * Association action limited to the CodeSyncAsPackage2 metamodel. Its visibility is narrowed to
 * MetamodelSyncMarker and AssociationSynchronizer selections.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.action.AbstractAssociationAction;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.MetamodelSyncMarker;

public class CreateAssociationForASPropertyAction extends AbstractAssociationAction {

	public CreateAssociationForASPropertyAction() {
		getSupportMetamodels().add(CodeSyncAsPackage2.METAMODEL);
	}

	@Override
	protected void configureClassesVisibility() {
		getClassesVisibility().clear();		
		getClassesVisibility().add(MetamodelSyncMarker.class);
		getClassesVisibility().add(AssociationSynchronizer.class);
	}
}
