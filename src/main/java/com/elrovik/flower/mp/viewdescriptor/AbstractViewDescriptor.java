/*
 * Creates node views for a view type. createView makes a Node that points at the element, gives it
 * bounds when the context is a BoundedViewContext, and attaches the type's adapter through the
 * inherited createViewAdapter. Subclasses can override createBounds to change how the layout
 * constraint is built. The seven-argument constructor stores owner names and the ownedByDiagram
 * flag in protected fields for subclasses.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

/**
 * A view descriptor whose views are nodes; a {@link BoundedViewContext} gives their bounds.
 */
public class AbstractViewDescriptor extends ViewDescriptor {

	protected String ownerName;
	protected String ownerDiagramDateName;
	protected String ownerDiagramUseCaseName;
	protected boolean ownedByDiagram;

	public AbstractViewDescriptor(String viewType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		// Without an EClass the element type is null.
		this(viewType, null, order, viewAdapterClass);
	}

	public AbstractViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		super(viewType, elementType, order, viewAdapterClass);
	}

	public AbstractViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass,
			String ownerName, String ownerDiagramDateName, boolean ownedByDiagram) {
		this(viewType, elementType, order, viewAdapterClass);
		this.ownerName = ownerName;
		this.ownerDiagramDateName = ownerDiagramDateName;
		this.ownedByDiagram = ownedByDiagram;
	}

	/**
	 * Creates a node of this type for the element, with the bounds of the context if it has any.
	 */
	@Override
	public View createView(Object context, Element element, CompoundCommand command) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(element);
		// Any other context, null included, leaves the node without a layout constraint; a
		// BoundedViewContext at (10, 20) sized 100 by 50 gives Bounds x=10, y=20, width=100,
		// height=50.
		if (context instanceof BoundedViewContext) {
			BoundedViewContext bvc = (BoundedViewContext) context;
			node.setLayoutConstraint(createBounds(bvc.getPositionX(), bvc.getPositionY(), bvc.getSizeWidth(), bvc.getSizeHeight(), bvc.getView()));
		}
		// Done last, once view type and ref element are set, because createViewAdapter attaches
		// the adapter to getRefElement().
		createViewAdapter(node);
		return node;
	}

	protected Bounds createBounds(int x, int y, int width, int height, Object parent) {
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(width);
		bounds.setHeight(height);
		return bounds;
	}
}
