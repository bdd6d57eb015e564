/*
 * Widens each selection to its whole model. It walks every object under the selected object's root
 * container and collects each code sync root. addNodeType skips excluded roots and duplicates.
 */
package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Synchronizes all the code sync roots of the models of the selected elements.
 */
public class SyncAllAction extends SyncSelectedAction {

	@Override
	protected void addNodeTypes(Object selectedObject, List<CodeSyncNodeType> nodeTypes) {
		TreeIterator<EObject> iterator = EcoreUtil.getAllContents(Collections.singleton(EcoreUtil.getRootContainer((EObject) selectedObject)), true);
		while (iterator.hasNext()) {
			EObject object = iterator.next();
			if (object instanceof CodeSyncNodeType) {
				addNodeType((CodeSyncNodeType) object, nodeTypes);
				// Pruning stops the walk below a root it has found, so a root nested inside
				// another root is never collected.
				iterator.prune();
			}
		}
	}
}
