package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;

/**
 * The context of a new association edge: whether the association is navigable both ways,
 * and the member ends and end elements given instead of the end views.
 */
public class EdgeViewDescriptor extends EdgeCreationContext {

	private boolean bidirectional;
	private Property sourceProperty;
	private Property targetProperty;
	private Element sourceElement;
	private Element targetElement;

	public EdgeViewDescriptor(View source, View target, Diagram diagram, String viewType, boolean bidirectional,
			Property sourceProperty, Property targetProperty, Element sourceElement, Element targetElement) {
		super(source, target, diagram, viewType);
		this.bidirectional = bidirectional;
		this.sourceProperty = sourceProperty;
		this.targetProperty = targetProperty;
		this.sourceElement = sourceElement;
		this.targetElement = targetElement;
	}

	public boolean isBidirectional() {
		return bidirectional;
	}

	public Property getSourceProperty() {
		return sourceProperty;
	}

	public Property getTargetProperty() {
		return targetProperty;
	}

	public Element getSourceElement() {
		return sourceElement;
	}

	public Element getTargetElement() {
		return targetElement;
	}
}
