package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.edit.provider.ItemProviderAdapter;

import com.elrovik.emf.compare.diff.provider.DiffItemProviderAdapterFactory;

/**
 * Labels the difference groups and nodes of the code sync compare.
 */
public class DiffLabelProviderFactory extends DiffItemProviderAdapterFactory {

	@Override
	protected ItemProviderAdapter createDiffGroupAdapter() {
		return new DiffItemLabelProvider(this);
	}

	@Override
	protected ItemProviderAdapter createDiffNodeAdapter() {
		return new DiffNodeLabelProvider(this);
	}
}
