/*
 * Item provider for diagrams that labels each diagram with its name, which may be null, and takes
 * everything else from the reflective provider.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

public class DiagramItemProvider extends ReflectiveItemProvider {

	public DiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		return ((Diagram) object).getName();
	}

}
