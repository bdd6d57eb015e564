/*
 * A property source that lists an object's ordinary item properties, followed by those of its
 * applied stereotypes when the item provider is an ElementItemProvider. Each id lookup first asks
 * the item provider for a regular descriptor and falls back to the stereotype-application
 * descriptor. Every get, set, reset and is-set call goes through that lookup.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.uml2.uml.edit.providers.ElementItemProvider;

/**
 * PropertySource that also exposes the properties of the applied stereotypes.
 */
public class StereotypePropertySource extends PropertySource {
	/**
	 * Descriptors of stereotypes applied on the element.
	 */
	protected List<IItemPropertyDescriptor> stereotypeDescriptors = null;

	protected StereotypePropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor) {
		// Each descriptor is wrapped in an ItemLabelProvider built with the source object.
		return new ItemLabelProvider(object, itemPropertyDescriptor);
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IPropertyDescriptor> list = new ArrayList<IPropertyDescriptor>();
		List<IItemPropertyDescriptor> props = itemPropertySource.getPropertyDescriptors(object);
		if(props != null) {
			for (IItemPropertyDescriptor descriptor : props) {
				list.add(createPropertyDescriptor(descriptor));
			}
		}
		// Stereotype descriptors are added after the regular ones, and the stereotypeDescriptors
		// field is overwritten on every call.
		if(itemPropertySource instanceof ElementItemProvider) {
			ElementItemProvider p = (ElementItemProvider)itemPropertySource;
			stereotypeDescriptors = p.getStereotypeApplicationPropertyDescriptors(object);
			if(stereotypeDescriptors != null) {
				for (IItemPropertyDescriptor descriptor : stereotypeDescriptors) {
					list.add(createPropertyDescriptor(descriptor));
				}
			}
		}
		return list.toArray(new IPropertyDescriptor[list.size()]);
	}

	protected IItemPropertyDescriptor getStereotypeDescriptor(Object propertyID) {
		// A regular descriptor wins over a stereotype descriptor with the same id; for providers
		// that are not an ElementItemProvider, the null result is returned unchanged.
		IItemPropertyDescriptor descriptor = itemPropertySource.getPropertyDescriptor(this.object, propertyID);
		if(descriptor != null) {
			return descriptor;
		}
		if(!(itemPropertySource instanceof ElementItemProvider)) {
			return descriptor;
		}
		ElementItemProvider p = (ElementItemProvider)itemPropertySource;
		return p.getStereotypeApplicationPropertyDescriptor(object, propertyID);
	}

	public Object getPropertyValue(Object id) {
		// The id must resolve to a descriptor through getStereotypeDescriptor.
		IItemPropertyDescriptor descriptor = getStereotypeDescriptor(id);
		return descriptor.getPropertyValue(object);
	}

	public boolean isPropertySet(Object id) {
		IItemPropertyDescriptor descriptor = getStereotypeDescriptor(id);
		return descriptor.isPropertySet(object);
	}

	public void resetPropertyValue(Object id) {
		IItemPropertyDescriptor descriptor = getStereotypeDescriptor(id);
		descriptor.resetPropertyValue(object);
	}

	public void setPropertyValue(Object id, Object value) {
		IItemPropertyDescriptor descriptor = getStereotypeDescriptor(id);
		descriptor.setPropertyValue(object, value);
	}
}
