/*
 * Labels diff nodes like any other difference; without tree content interfaces, nodes show as
 * leaves.
 */
package com.elrovik.emf.compare.diff.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

public class DiffNodeItemProvider extends DiffElementItemProvider {

	public DiffNodeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
