// Stand-in for the UML2 edit bundle (org.eclipse.uml2.uml.edit), which no registry serves:
// EMF's reflective item providers do the work, under the UML2 provider types that the code names.
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.ActivityFinalNode;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Property;

public class UMLItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	@Override
	public Adapter createAdapter(Notifier target) {
		if (target instanceof Property)
			return new PropertyItemProvider(this);
		if (target instanceof Operation)
			return new OperationItemProvider(this);
		if (target instanceof Parameter)
			return new ParameterItemProvider(this);
		if (target instanceof ActivityFinalNode)
			return new ActivityFinalNodeItemProvider(this);
		if (target instanceof Classifier)
			return new ClassifierItemProvider(this);
		if (target instanceof Element)
			return new ElementItemProvider(this);
		return super.createAdapter(target);
	}

	public Adapter createStereotypeApplicationAdapter() {
		return reflectiveItemProviderAdapter;
	}
}
