// Stand-in for the UML2 edit bundle (org.eclipse.uml2.uml.edit), which no registry serves.
package org.eclipse.uml2.uml.edit;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.EMFEditPlugin;

public final class UMLEditPlugin extends EMFPlugin {

	public static final UMLEditPlugin INSTANCE = new UMLEditPlugin();

	private UMLEditPlugin() {
		super(new ResourceLocator[] { EMFEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
