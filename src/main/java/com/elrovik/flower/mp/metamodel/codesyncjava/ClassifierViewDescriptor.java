/*
 * Describes how a code-sync Java classifier appears on a diagram: createModelElement makes a new
 * classifier, and createView wraps a given or newly created element in a node with three child
 * nodes and bounds taken from a BoundedViewContext. The static viewTypes table gives the
 * descriptor's own type (entry 3) and the child types (entries 2, 1, 0), and createNestedViewTypes
 * registers the children in the same order createView adds them. The shared counter pending
 * decides whether createView may create a missing element.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.NodeViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

public class ClassifierViewDescriptor extends NodeViewDescriptor {

	/**
	 * Shared with RealizationViewDescriptor, which raises it; while it is nonzero, a null
	 * modelElement is not created and createView returns null.
	 */
	public static int pending = 0; 

	private static final String[] viewTypes;
	static {
		String[] newViewTypes = new String[4];
		newViewTypes[0] = "".intern();
		newViewTypes[1] = "".intern();
		newViewTypes[2] = "".intern();
		newViewTypes[3] = "".intern();
		viewTypes = newViewTypes;
	}
	public ClassifierViewDescriptor(int defaultDepth, String viewPropertyPropertyName,
			String viewPropertyIconPath,
			String viewPropertyLabelProviderClass) {
		super(viewTypes[3], CodeSyncJavaPackage.INSTANCE.getClassifierClass(), defaultDepth, viewPropertyPropertyName,
				viewPropertyIconPath, viewPropertyLabelProviderClass);
	}

	@Override
	public Element createModelElement() {
		return CodeSyncJavaFactory.INSTANCE.createClassifier();
	}
	@Override
	public View createView(Object domainElementContainer,
			Element modelElement, CompoundCommand cc) {
		BoundedViewContext context = (BoundedViewContext)domainElementContainer;
		// The context's view is cast to Diagram, so a context passed without an element must hold
		// a Diagram.
		if (pending == 0 && modelElement == null) {
			modelElement = createElementInDiagram((Diagram)context.getView(), cc);
		}
		if (modelElement == null) return null;

		// child nodes of the shape
		Node view3 = NotationFactory.eINSTANCE.createNode();
		view3.setViewType(viewTypes[2]);
		view3.setRefElement(modelElement);
		Node view2 = NotationFactory.eINSTANCE.createNode();
		view2.setViewType(viewTypes[1]);
		view2.setRefElement(modelElement);
		Node view = NotationFactory.eINSTANCE.createNode();
		view.setViewType(viewTypes[0]);
		view.setRefElement(modelElement);
		Bounds layoutConstraint = createBounds(context.getPositionX(), context.getPositionY(), context.getSizeWidth(), context.getSizeHeight(), null);

		Node result = NotationFactory.eINSTANCE.createNode();
		result.setViewType(viewType);
		result.setRefElement(modelElement);
		// The child order view3, view2, view gives viewTypes entries 2, 1, 0, the same order
		// createNestedViewTypes registers.
		result.getPersistentChildren().add(view3);
		result.getPersistentChildren().add(view2);
		result.getPersistentChildren().add(view);
		result.setLayoutConstraint(layoutConstraint);

		return result;
	}
	
	public void createNestedViewTypes() {
		getNestedViewTypes().add(viewTypes[2]);
		getNestedViewTypes().add(viewTypes[1]);
		getNestedViewTypes().add(viewTypes[0]);
	}
}
