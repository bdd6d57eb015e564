/*
 * Shared template for commands that place a node for a UML type on a diagram. execute takes the
 * label from the subclass and reuses providedType if one was set. Otherwise it asks the subclass
 * for a new type and adds it to the owned types of the diagram's container. It then creates a node
 * referring to that type, adds it to the diagram, lets the subclass configure it and attaches
 * bounds. Subclasses supply the label, the new type, the view type and the node configuration.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class CreateTypeNodeCommand extends AbstractEMFDiagramCommand {
	private int x;
	private int y;
	
	private int height;
	private int width;
	private final int minHeight = 100;
	private final int minWidth = 100;
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Heights below 100 are raised to 100, so setHeight(40) stores 100 while setHeight(150) stores
	 * 150; setWidth uses the same floor.
	 */
	public void setHeight(int height) {
		if (height < minHeight) {
			this.height = minHeight;
		} else {
			this.height = height;
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		if (width < minWidth) {
			this.width = minWidth;
		} else {
			this.width = width;
		}
	}
	
	private Type providedType;
	
	public Type getProvidedType() {
		return providedType;
	}

	public void setProvidedType(Type providedType) {
		this.providedType = providedType;
	}
	
	protected Bounds createBounds(){
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(getX());
		bounds.setY(getY());
		bounds.setHeight(getHeight());
		bounds.setWidth(getWidth());
		return bounds;
	}
	
	protected Node createNode(String viewType, Element refElement){
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(refElement);
		return node;
	}
	
	protected abstract String getCreationLabel();
	
	protected abstract Type createProvidedType();
	
	protected abstract String getViewType();
	
	protected abstract void configureNode(Node n);
	
	@Override
	public void execute() {
		super.execute();
		setLabel(getCreationLabel());
				
		Type type = providedType;
		// A null providedType means a new type is created; it is added under diagram.eContainer()
		// through the Package owned-type feature, so that container is used as a UML package.
		if (type == null) {
			type = createProvidedType();
			appendAndExecute(AddCommand.create(editingDomain, diagram.eContainer(),
					UMLPackage.eINSTANCE.getPackage_OwnedType(), type));
		}
		
		Node n = createNode(getViewType(), type);
		appendAndExecute(AddCommand.create(editingDomain, diagram, 
				NotationPackage.eINSTANCE.getView_PersistentChildren(), n));
		// configureNode runs after the node is already in the diagram and before its bounds are
		// attached.
		configureNode(n);
		n.setLayoutConstraint(createBounds());
	}
}
