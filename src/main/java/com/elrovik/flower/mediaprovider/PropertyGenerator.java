/*
 * Contract for getting GSPropertyData from a UML property, and for generating from a property with
 * property and method parameter objects and a CompoundCommand.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Property;

public interface PropertyGenerator {
    GSPropertyData getPropertyData(Property property);

    void generate(Property property, GSPropertyParameters propertyParameters, GSMethodParameters methodParameters, CompoundCommand cc);
}
