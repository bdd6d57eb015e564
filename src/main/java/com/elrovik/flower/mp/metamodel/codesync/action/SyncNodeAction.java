/*
 * Climbs from each selected object through its containers and collects the nearest code sync root,
 * starting with the object itself.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Synchronizes the code sync roots that hold the selected elements.
 */
public class SyncNodeAction extends SyncSelectedAction {

	@Override
	protected void addNodeTypes(Object selectedObject, List<CodeSyncNodeType> nodeTypes) {
		for (EObject object = (EObject) selectedObject; object != null; object = object.eContainer()) {
			if (object instanceof CodeSyncNodeType) {
				addNodeType((CodeSyncNodeType) object, nodeTypes);
				// Returns at the first root found, so any outer root around it is ignored.
				return;
			}
		}
	}
}
