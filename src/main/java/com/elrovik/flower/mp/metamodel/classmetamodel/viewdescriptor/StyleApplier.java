package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Turns a view style into a change of the model element: the feature of the element named
 * like the style takes the value of the style.
 */
public class StyleApplier {

	public static void applyStyle(String styleName, Style style, CompoundCommand command, EditingDomain domain, View view, Element refElement) {
		if (refElement == null)
			return;
		EStructuralFeature feature = refElement.eClass().getEStructuralFeature(styleName);
		if (feature != null)
			command.appendAndExecute(SetCommand.create(domain, refElement, feature, style.getWrappedValue()));
	}
}
