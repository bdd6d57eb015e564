/*
 * Adds tree content to the label behaviour for groups, so a tree viewer shows each group's
 * children nested under it.
 */
package com.elrovik.emf.compare.diff.provider;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

import com.elrovik.emf.compare.diff.DiffPackage;

public class DiffGroupItemProvider extends DiffElementItemProvider implements IStructuredItemContentProvider, ITreeItemContentProvider {

	public DiffGroupItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// This is the only child feature, so the children of a group are exactly the members of
		// its children list.
		return Collections.singletonList(DiffPackage.DIFF_GROUP__CHILDREN);
	}
}
