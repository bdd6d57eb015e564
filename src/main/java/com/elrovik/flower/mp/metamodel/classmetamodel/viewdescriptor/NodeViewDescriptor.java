package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * A node descriptor whose new nodes bring a new model element into the diagram's new elements
 * package (or the diagram's container).
 */
public abstract class NodeViewDescriptor extends AbstractViewDescriptor {

	protected String viewPropertyPropertyName;
	protected String viewPropertyIconPath;
	protected String viewPropertyLabelProviderClass;

	public NodeViewDescriptor(String viewType, EClass elementType, int order, String viewPropertyPropertyName,
			String viewPropertyIconPath, String viewPropertyLabelProviderClass) {
		super(viewType, elementType, order, null);
		this.viewPropertyPropertyName = viewPropertyPropertyName;
		this.viewPropertyIconPath = viewPropertyIconPath;
		this.viewPropertyLabelProviderClass = viewPropertyLabelProviderClass;
	}

	public abstract Element createModelElement();

	/**
	 * @return the new element, or null when it could not be added
	 */
	protected Element createElementInDiagram(Diagram diagram, CompoundCommand cc) {
		EObject container = diagram.getNewElementsPackage() != null ? diagram.getNewElementsPackage() : diagram.eContainer();
		Element element = createModelElement();
		if (!cc.appendAndExecute(AddCommand.create(EditingContext.getEditingDomain(diagram), container, UMLPackage.eINSTANCE.getPackage_PackagedElement(), element)))
			return null;
		return element;
	}
}
