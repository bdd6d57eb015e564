// Stand-in for the UML2 edit bundle (org.eclipse.uml2.uml.edit), which no registry serves.
package org.eclipse.uml2.uml.edit.providers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.uml2.uml.Element;

/**
 * Labels, children and property descriptors come from EMF's ReflectiveItemProvider in this stub,
 * not from generated UML2 item provider code.
 */
public class ElementItemProvider extends ReflectiveItemProvider {

	public ElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return getComposedImage(object, super.getImage(object));
	}

	protected ComposedImage getComposedImage(Object object, Object image) {
		return new ComposedImage(Collections.singletonList(image));
	}

	public List<IItemPropertyDescriptor> getStereotypeApplicationPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> descriptors = new ArrayList<IItemPropertyDescriptor>();
		for (EObject application : ((Element) object).getStereotypeApplications())
			for (EStructuralFeature feature : application.eClass().getEAllStructuralFeatures())
				if (!feature.getName().startsWith("base_"))
					descriptors.add(new ItemPropertyDescriptor(adapterFactory, feature.getName(), null, feature,
							true, application.eClass().getName()) {
						@Override
						public Object getPropertyValue(Object element) {
							// The element argument is ignored: values are read from and written to
							// the stereotype application captured when the descriptor was built.
							return super.getPropertyValue(application);
						}

						@Override
						public void setPropertyValue(Object element, Object value) {
							super.setPropertyValue(application, value);
						}
					});
		return descriptors;
	}

	public IItemPropertyDescriptor getStereotypeApplicationPropertyDescriptor(Object object, Object propertyId) {
		for (IItemPropertyDescriptor descriptor : getStereotypeApplicationPropertyDescriptors(object))
			if (descriptor.getId(object).equals(propertyId))
				return descriptor;
		return null;
	}
}
