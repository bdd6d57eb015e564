// Stand-in for the UML2 edit bundle (org.eclipse.uml2.uml.edit), which no registry serves.
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ParameterItemProvider extends ElementItemProvider {

	public ParameterItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
