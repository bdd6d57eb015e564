/*
 * Builds a notation Node for a model element at the position and size held in a
 * BoundedViewContext. When no element is given, the subclass picks the container through
 * getContainer. A null container stops the creation with a null view and nothing appended to the
 * command. Otherwise a new element of elementType is made by ModelElementFactory, using the
 * factory of elementType's package. It is then added to the container through an AddCommand run at
 * once in the caller's compound command, before the node refers to it.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

/**
 * A node descriptor whose view adapter keeps the view details; a new node gets a new model
 * element in the container the subclass names, or no view when there is none.
 */
public abstract class BoundedNodeWithViewDetailsViewDescriptor extends AbstractViewDescriptor {

	/**
	 * Set only by the six-argument constructor; the three-argument one leaves it null.
	 */
	protected String displayName;

	public BoundedNodeWithViewDetailsViewDescriptor(String viewType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, order, viewAdapterClass);
	}

	public BoundedNodeWithViewDetailsViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass,
			String ownerName, String displayName) {
		super(viewType, elementType, order, viewAdapterClass);
		this.ownerName = ownerName;
		this.displayName = displayName;
	}

	protected abstract EStructuralFeature getContainingFeature();

	protected abstract EObject getContainer(BoundedViewContext context);

	@Override
	public View createView(Object context, Element element, CompoundCommand command) {
		BoundedViewContext bvc = (BoundedViewContext) context;
		if (element == null) {
			// Returning before anything is created leaves the compound command untouched.
			EObject container = getContainer(bvc);
			if (container == null)
				return null;
			// The container is handed to the factory as well, but the element enters it only when
			// the AddCommand below runs.
			element = ModelElementFactory.createElement(elementType.getEPackage().getEFactoryInstance(), elementType, container);
			command.appendAndExecute(AddCommand.create(EditingContext.getEditingDomain(bvc.getView()), container, getContainingFeature(), element));
		}
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(element);
		// Bounds are made directly with createBounds, relative to the context's view.
		node.setLayoutConstraint(createBounds(bvc.getPositionX(), bvc.getPositionY(), bvc.getSizeWidth(), bvc.getSizeHeight(), bvc.getView()));
		createViewAdapter(node);
		return node;
	}
}
