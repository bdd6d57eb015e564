/*
 * Describes how UML control flows appear as edges on diagrams. createView builds the UML
 * ControlFlow inside the source node's activity when no model element is given. It then creates a
 * notation Edge that joins the source and target views and adds it to the diagram's persistent
 * edges. Every model change in createView runs through the shared CompoundCommand. onRegister adds
 * this view type to a parent descriptor's nested types, and createStyleDescriptors declares its
 * styles.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptorBuilder;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class ControlFlowViewDescriptor extends AbstractViewDescriptor {

	/**
	 * Decoded names used by index: [1] is this descriptor's view type, [0] its nested view type,
	 * [2] the parent descriptor's view type, and [3] to [7] are style names and keys.
	 */
	private static final String[] viewTypeNames = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// Decodes an obfuscated string literal.
	private static String decode(String encoded) {
		// XORs each character with a key chosen by its position modulo 5, then interns the result.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 16;
				break;
			case 1:
				key = 32;
				break;
			case 2:
				key = 104;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 60;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public ControlFlowViewDescriptor(int viewPosition, Class<? extends AttachableViewAdapter> viewAdapterClass,
			String ownerName, String ownerDiagramDateName, String ownerDiagramUseCaseName) {
		// The final flag passed as true and the owner names are handled by the superclass; only
		// the use case diagram name is stored here.
		super(viewTypeNames[1],
		      UMLPackage.eINSTANCE.getControlFlow(),
		      viewPosition,
		      (Class) viewAdapterClass,
		      ownerName,
		      ownerDiagramDateName,
		      true);
		this.ownerDiagramUseCaseName = ownerDiagramUseCaseName;
	}

	/**
	 * The first argument must be an EdgeCreationContext. appendAndExecute applies each change at
	 * once and also records it in the compound command.
	 */
	public View createView(Object createViewCoquin, Element modelElement, CompoundCommand command) {
		EdgeCreationContext context = (EdgeCreationContext) createViewCoquin;
		EditingContext ec = EditingContext.getEditingContext(context.getDiagram());
		// With no model element given, a new control flow is created, added to the activity's
		// edges and linked to the source and target model elements. The source node's model
		// element must be contained in an Activity, or the cast fails.
		if (modelElement == null) {
			Activity activity = (Activity) context.getSource().getRefElement().eContainer();
			modelElement = ModelElementFactory.createElement(UMLFactory.eINSTANCE, elementType, activity);
			command.appendAndExecute(AddCommand.create(ec, activity, UMLPackage.eINSTANCE.getActivity_Edge(), modelElement));
			command.appendAndExecute(SetCommand.create(ec, modelElement, UMLPackage.eINSTANCE.getActivityEdge_Source(), context.getSource().getRefElement()));
			command.appendAndExecute(SetCommand.create(ec, modelElement, UMLPackage.eINSTANCE.getActivityEdge_Target(), context.getTarget().getRefElement()));
		}

		// viewType and refElement are set directly while the edge is still detached; only the
		// steps that connect it to views and the diagram are recorded as commands.
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setViewType(viewType);
		edge.setRefElement(modelElement);
		command.appendAndExecute(SetCommand.create(ec, edge, NotationPackage.eINSTANCE.getEdge_Source(), context.getSource()));
		command.appendAndExecute(SetCommand.create(ec, edge, NotationPackage.eINSTANCE.getEdge_Target(), context.getTarget()));
		// The edge is added to the diagram last, after its source and target are already set.
		command.appendAndExecute(AddCommand.create(ec, context.getDiagram(), NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), edge));

		return edge;
	}

	public void createNestedViewTypes() {
		getNestedViewTypes().add(viewTypeNames[0]);
	}

	public void onRegister() {
		// register to parent view type
		ViewDescriptorRegistry registry = ViewDescriptorRegistry.getInstance();
		// The parent descriptor must already be in the registry, because its nested view types are
		// changed here.
		registry.getDescriptor(viewTypeNames[2]).getNestedViewTypes().add(getViewType());
	}

	public void createStyleDescriptors() {
		// One style gets its own descriptor with two flags and a name. The builder then adds
		// descriptors for two more keys under a shared name.
		Style style = StyleFactory.createStyle(viewTypeNames[6], viewType, true);
		addStyleDescriptor(new StyleDescriptor(style, true, false, viewTypeNames[3]));
		
		addStyleDescriptors(new StyleDescriptorBuilder()
		.forViewType(viewType)
		.withName(viewTypeNames[5])
		.withKey(viewTypeNames[4])
		.withKey(viewTypeNames[7])
		.build());
	}

}
