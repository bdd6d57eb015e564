/*
 * Contract for returning the property descriptors to show for an EMF object.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface PropertyDescriptorProvider {

	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object);
}
