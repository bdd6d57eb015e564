/*
 * Builds a notation Node for a model element at the position and size held in a
 * BoundedViewContext. When no element is given, createView first makes one with the subclass's
 * createModelElement. It then adds that element, through an AddCommand run at once in the caller's
 * compound command, under the feature the subclass names, so the element exists before the node
 * refers to it. Bounds come from the computeBounds hook, relative to the parent view. The returned
 * node is not attached to any view here.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Bounds;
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
 * A node descriptor that, for a new node, creates the model element in the element shown by
 * the parent view (or in the container of the diagram).
 */
public abstract class BoundedElementViewDescriptor extends AbstractViewDescriptor {

	public BoundedElementViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, elementType, order, viewAdapterClass);
	}

	protected abstract EStructuralFeature getContainingFeature();

	public abstract Element createModelElement();

	/**
	 * The hook that subclasses override to adjust the bounds; by default the rectangle is passed
	 * through unchanged together with the parent view.
	 */
	protected Bounds computeBounds(int x, int y, int width, int height, Object parent) {
		return createBounds(x, y, width, height, parent);
	}

	@Override
	public View createView(Object context, Element element, CompoundCommand command) {
		// The context must be a BoundedViewContext, or this cast throws ClassCastException.
		BoundedViewContext bvc = (BoundedViewContext) context;
		View parent = bvc.getView();
		if (element == null) {
			// A parent view that shows an element, for example a package node, receives the new
			// element; a view with no element, such as a diagram, hands it to the diagram's own
			// container.
			EObject container = parent.getRefElement() != null ? parent.getRefElement() : parent.eContainer();
			element = createModelElement();
			// Running the add now means that undoing the compound command also removes the
			// element.
			command.appendAndExecute(AddCommand.create(EditingContext.getEditingDomain(parent), container, getContainingFeature(), element));
		}
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(element);
		node.setLayoutConstraint(computeBounds(bvc.getPositionX(), bvc.getPositionY(), bvc.getSizeWidth(), bvc.getSizeHeight(), parent));
		// The view adapter is created only after the node's type, element and bounds are set.
		createViewAdapter(node);
		return node;
	}
}
