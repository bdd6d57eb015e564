/*
 * Registers a test FlowerDefinition for the vdtest extension, with view descriptors for a class
 * node, its attributes compartment, attribute rows and control-flow edges, plus one action. It
 * then drives diagram commands through a RecordingChannel. Each test gets a model holding class C,
 * with XMI id c1 and attribute a, and a diagram under the model with the channel registered.
 * classNode and actionNode build views directly through the ViewDescriptorRegistry, without
 * channel commands, and PropertiesEditorTest reuses this fixture.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.ItemAdapterProvider;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mediaprovider.ViewContributor;
import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.flextojava.AddElementCreateRelationCommand;
import com.elrovik.flower.mp.command.flextojava.AddElementsToDiagramCommand;
import com.elrovik.flower.mp.command.flextojava.CreateLocatedEdgeCommand;
import com.elrovik.flower.mp.command.flextojava.CreateNodeCommand;
import com.elrovik.flower.mp.command.flextojava.EditNoteCommand;
import com.elrovik.flower.mp.command.flextojava.ExpandCollapseCompartmentCommand;
import com.elrovik.flower.mp.command.flextojava.FilterCompartments_GetData;
import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand;
import com.elrovik.flower.mp.command.flextojava.ied.GetContentAssistItemsCommand;
import com.elrovik.flower.mp.command.flextojava.ied.GetInplaceEditorTextCommand;
import com.elrovik.flower.mp.command.javatoflex.FilterCompartments_SetData;
import com.elrovik.flower.mp.command.javatoflex.SetBasicRectangularLayoutCommand;
import com.elrovik.flower.mp.command.javatoflex.StartInplaceEditorCommand;
import com.elrovik.flower.mp.communication.CommunicationChannelTest.RecordingChannel;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.ControlFlowEdge_UpdateEndsCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.CreateClassOrInterfaceNodeCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.GetElementsCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.PropertyOperation_getFullName;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.CreateNoteCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ControlFlowViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.StyleViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.BoundedViewContext;
import com.elrovik.flower.mp.viewdescriptor.FeatureViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.NamedElementViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.ControlFlow;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewDescriptorCommandsTest {

	/**
	 * init declares the nesting vd.class, then vd.attributes, then vd.attribute, and adds the
	 * control-flow descriptor and the shared action.
	 */
	static class Contributor extends ViewContributor {
		@Override
		protected void init() {
			viewDescriptors.add(new AbstractViewDescriptor("vd.class", UMLPackage.Literals.CLASS, 0, NamedElementViewAdapter.class) {
				@Override
				public void createNestedViewTypes() {
					getNestedViewTypes().add("vd.attributes");
				}

				@Override
				public void createStyleDescriptors() {
					// Declares the style s for vd.class views, with TRUE as its default value.
					addStyleDescriptor(new StyleDescriptor(StyleFactory.createStyle("s", "vd.class", Boolean.TRUE), true, false, null));
				}
			});
			// The compartment descriptor works on the classifier's owned attributes.
			viewDescriptors.add(new FeatureViewDescriptor("vd.attributes", 1, UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE, "name") {
				@Override
				public void createNestedViewTypes() {
					getNestedViewTypes().add("vd.attribute");
				}
			});
			viewDescriptors.add(new AbstractViewDescriptor("vd.attribute", UMLPackage.Literals.PROPERTY, 2, NamedElementViewAdapter.class));
			viewDescriptors.add(controlFlow);
			actions.add(action);
		}

		@Override
		public ItemAdapterProvider getPartFactory() {
			return ClassMetamodelIds.INSTANCE.getPartFactory();
		}

		@Override
		public Object getValue(EditingDomain domain) {
			return null;
		}

		@Override
		public void setValue(EditingDomain domain, Object v) {
		}
	}

	/**
	 * register() runs in the constructor. The file extension set in initialize matches the
	 * test.vdtest resource URI created in openDiagram.
	 */
	static class Definition extends FlowerDefinition {
		Definition() {
			register();
		}

		@Override
		protected void initialize() {
			fileExtension = "vdtest";
			providers.add(new Contributor());
		}
	}

	/**
	 * Set once by registerDefinition and shared across test classes, so PropertiesEditorTest
	 * checks it for null before registering.
	 */
	static Definition definition;
	/**
	 * Static, so it keeps values across tests, and the test that reads it clears it first.
	 */
	static List<Object> ran = new ArrayList<Object>();
	static FlowerAction action = new FlowerAction() {
		@Override
		public void run(List<?> selection) {
			ran.addAll(selection);
		}
	};
	/**
	 * Shared so that tests can send its view type in their edge and relation commands.
	 */
	static ControlFlowViewDescriptor controlFlow = new ControlFlowViewDescriptor(3, StyleViewDescriptor.class, null, null, null);

	RecordingChannel channel = new RecordingChannel();
	Model model;
	Diagram diagram;
	Class type;

	@BeforeAll
	static void registerDefinition() {
		definition = new Definition();
	}

	@BeforeEach
	void openDiagram() {
		// The context takes its adapter factory from the definition and is bound to that
		// definition.
		EditingContext context = new EditingContext(definition.createAdapterFactory(), definition);
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("test.vdtest"));
		context.getResourceSet().getResources().add(resource);
		model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		type = model.createOwnedClass("C", false);
		type.createOwnedAttribute("a", null);
		// Gives the class the XMI id c1, which AddElementsToDiagramCommand later uses to find it.
		resource.setID(type, "c1");
		diagram = (Diagram) EcoreUtil.create(NotationPackage.eINSTANCE.getDiagram());
		model.getPackagedElements().add(diagram);
		CommunicationAdapter.getAdapterFor(diagram).getChannels().add(channel);
	}

	/**
	 * Creates an opaque action in the activity and a view for it from the vd.attribute descriptor
	 * at bounds 0,0,10,10, then adds the view straight to the diagram.
	 */
	Node actionNode(Activity activity, String name) {
		Node node = (Node) ViewDescriptorRegistry.getInstance().getDescriptor("vd.attribute")
				.createView(new BoundedViewContext(diagram, 0, 0, 10, 10), activity.createNode(name, UMLPackage.Literals.OPAQUE_ACTION), new CompoundCommand());
		diagram.getPersistentChildren().add(node);
		return node;
	}

	long id(Object object) {
		return EditingContext.getId(object);
	}

	/**
	 * Tests rely on this layout: child 0 is a vd.attribute row and child 1 is the vd.attributes
	 * compartment, both created for C with no view context.
	 */
	Node classNode() {
		ViewDescriptorRegistry registry = ViewDescriptorRegistry.getInstance();
		Node node = (Node) registry.getDescriptor("vd.class").createView(new BoundedViewContext(diagram, 0, 0, 10, 10), type, new CompoundCommand());
		node.getPersistentChildren().add((Node) registry.getDescriptor("vd.attribute").createView(null, type, new CompoundCommand()));
		node.getPersistentChildren().add((Node) registry.getDescriptor("vd.attributes").createView(null, type, new CompoundCommand()));
		diagram.getPersistentChildren().add(node);
		return node;
	}

	@Test
	void viewTypesAreRegisteredWithTheirHierarchy() {
		// The registry's descriptor for vd.attribute must be the one the definition maps to
		// Property, its only owner must be this definition, and its parent types must come from
		// vd.attributes nesting it.
		ViewDescriptor attribute = ViewDescriptorRegistry.getInstance().getDescriptor("vd.attribute");
		assertSame(attribute, definition.getViewDescriptorsByEClass().get(UMLPackage.Literals.PROPERTY));
		assertEquals(Arrays.asList(definition), ViewDescriptorRegistry.getInstance().getOwners("vd.attribute"));
		assertEquals(Arrays.asList("vd.attributes"), attribute.getParentViewTypes());
	}

	@Test
	void nodeIsCreatedAndItsEditorStarted() {
		// The class view is created at x 3 with width 40. The test expects that width to be kept
		// and an in-place editor to be started for the new node's id.
		CreateNodeCommand command = new CreateNodeCommand();
		command.setDiagramId(id(diagram));
		command.setParentId((int) id(diagram));
		command.setViewType("vd.class");
		command.setX(3);
		command.setWidth(40);
		channel.executeCommand(command);
		Node node = diagram.getPersistentChildren().get(0);
		assertEquals(40, ((Bounds) node.getLayoutConstraint()).getWidth());
		assertEquals(id(node), channel.last(StartInplaceEditorCommand.class).getViewId());
	}

	@Test
	void existingElementsAreAddedAndLaidOut() {
		// The element is found through its XMI id, c1. With no size given, the node is expected to
		// get 100 by 100 bounds and to appear in the layout command.
		AddElementsToDiagramCommand command = new AddElementsToDiagramCommand();
		command.setDiagramId(id(diagram));
		command.setAssociatedXmiIds(Arrays.asList("c1"));
		channel.executeCommand(command);
		assertSame(type, diagram.getPersistentChildren().get(0).getRefElement());
		Bounds bounds = (Bounds) diagram.getPersistentChildren().get(0).getLayoutConstraint();
		assertEquals(Arrays.asList(100, 100), Arrays.asList(bounds.getWidth(), bounds.getHeight()));
		assertTrue(channel.last(SetBasicRectangularLayoutCommand.class).getViews().contains(diagram.getPersistentChildren().get(0)));
	}

	@Test
	void compartmentFilterDataListsTheComputedChildren() {
		// The first compartment's first child is expected to be attribute a, with the text "a" and
		// visible.
		Node node = classNode();
		FilterCompartments_GetData command = new FilterCompartments_GetData();
		command.setDiagramId(id(diagram));
		command.setClassId((int) id(node));
		channel.executeCommand(command);
		FilterCompartments_SetData data = channel.last(FilterCompartments_SetData.class);
		FilterCompartments_GetData.CompartmentEntity compartment = (FilterCompartments_GetData.CompartmentEntity) data.getCompartments().get(0);
		assertEquals("a", compartment.getChildren().get(0).getText());
		assertTrue(compartment.getChildren().get(0).isVisible());
	}

	@Test
	void collapsingAndExpandingUpdateOneStyleOfTheOwner() {
		// Collapsing and then expanding the compartment at child index 1 must leave its owner with
		// one style, valued FALSE, so the second toggle updates that style rather than adding
		// another.
		Node node = classNode();
		Node compartment = node.getPersistentChildren().get(1);
		for (boolean collapsing : new boolean[] { true, false }) {
			ExpandCollapseCompartmentCommand command = new ExpandCollapseCompartmentCommand();
			command.setDiagramId(id(diagram));
			command.setCompartmentId((int) id(compartment));
			command.setCollapsing(collapsing);
			channel.executeCommand(command);
		}
		assertEquals(1, node.getStyles().size());
		assertEquals(Boolean.FALSE, node.getStyles().get(0).getWrappedValue());
	}

	@Test
	void viewsOwnStyleOverridesTheInheritedOne() {
		// The default is TRUE, and the diagram's FALSE is inherited until the node gets its own
		// TRUE style, after which the cached style is that own style.
		Node node = classNode();
		Style defaultStyle = StyleFactory.createStyle("s", "vd.class", Boolean.TRUE);
		diagram.getStyles().add(StyleFactory.createStyle("s", "vd.class", Boolean.FALSE));
		assertEquals(Boolean.FALSE, node.getCachedInheritingStyle(defaultStyle).getWrappedValue());
		node.getStyles().add(StyleFactory.createStyle("s", "vd.class", Boolean.TRUE));
		assertSame(StyleFactory.findStyle(defaultStyle, node), node.getCachedInheritingStyle(defaultStyle));
	}

	@Test
	void edgeIsCreatedAtALocationAndReconnected() {
		// The edge is created between the views of a1 and a2, and its ControlFlow targets a2.
		// Reconnecting to a3 must update both the view's target and the flow's target.
		Activity activity = (Activity) model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
		Node first = actionNode(activity, "a1"), second = actionNode(activity, "a2"), third = actionNode(activity, "a3");
		CreateLocatedEdgeCommand create = new CreateLocatedEdgeCommand();
		create.setDiagramId(id(diagram));
		create.setViewType(controlFlow.getViewType());
		create.setSourceId((int) id(first));
		create.setTargetId((int) id(second));
		channel.executeCommand(create);
		Edge edge = diagram.getPersistentEdges().get(0);
		ControlFlow flow = (ControlFlow) edge.getRefElement();
		assertSame(second.getRefElement(), flow.getTarget());

		ControlFlowEdge_UpdateEndsCommand reconnect = new ControlFlowEdge_UpdateEndsCommand();
		reconnect.setDiagramId(id(diagram));
		reconnect.setEdgeId((int) id(edge));
		reconnect.setNewTargetId((int) id(third));
		channel.executeCommand(reconnect);
		assertSame(third, edge.getTarget());
		assertSame(third.getRefElement(), flow.getTarget());
	}

	/**
	 * Builds a command that creates a new vd.attribute view under the diagram together with a
	 * control-flow relation, with the given node as the source.
	 */
	AddElementCreateRelationCommand relationFrom(Node first) {
		AddElementCreateRelationCommand command = new AddElementCreateRelationCommand();
		command.setDiagramId(id(diagram));
		command.setParentId((int) id(diagram));
		command.setViewType("vd.attribute");
		command.setRelationViewType(controlFlow.getViewType());
		command.setElementId((int) id(first));
		command.setIsSource(true);
		command.setAdditionalInfo(false);
		return command;
	}

	@Test
	void newElementIsCreatedWithItsRelation() {
		// The new view is the diagram's second child, at index 1, and becomes the edge's target.
		Activity activity = (Activity) model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
		Node first = actionNode(activity, "a1");
		channel.executeCommand(relationFrom(first));
		Edge edge = diagram.getPersistentEdges().get(0);
		assertSame(first, edge.getSource());
		assertSame(diagram.getPersistentChildren().get(1), edge.getTarget());
	}

	@Test
	void secondRelationKeepsItsSourceWhileExecutionsAreCounted() {
		// With execution counting on, two relation commands run from the same node. The second
		// edge, at index 1, must still have that node as its source. Both statics are restored in
		// finally.
		Node first = actionNode((Activity) model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY), "a1");
		boolean counting = RuntimeFlags.countExecutions;
		int executions = AbstractEMFDiagramCommand.executionFlag;
		RuntimeFlags.countExecutions = true;
		try {
			channel.executeCommand(relationFrom(first));
			channel.executeCommand(relationFrom(first));
		} finally {
			RuntimeFlags.countExecutions = counting;
			AbstractEMFDiagramCommand.executionFlag = executions;
		}
		assertSame(first, diagram.getPersistentEdges().get(1).getSource());
	}

	@Test
	void noteIsCreatedWithItsBounds() {
		// The note is expected to reference itself as its element and to keep the requested width
		// of 500.
		CreateNoteCommand command = new CreateNoteCommand();
		command.setDiagramId(id(diagram));
		command.setX(4);
		command.setWidth(500);
		channel.executeCommand(command);
		Note note = (Note) diagram.getPersistentChildren().get(0);
		assertSame(note, note.getRefElement());
		assertEquals(500, ((Bounds) note.getLayoutConstraint()).getWidth());
	}

	@Test
	void propertyInplaceEditorTextAndContentAssistAreAnswered() {
		// Child 0 is pointed at attribute a. The full-name reply on callback 7 is "+a", and a
		// search for "C" answers the class's id as its first item.
		Node attribute = classNode().getPersistentChildren().get(0);
		attribute.setRefElement(type.getOwnedAttribute("a", null));
		PropertyOperation_getFullName text = new PropertyOperation_getFullName();
		text.setViewId((int) id(attribute));
		text.setCallbackId(7);
		channel.executeCommand(text);
		assertEquals("+a", channel.last(InvokeFlexCallbackCommand.class).getResult());

		GetElementsCommand assist = new GetElementsCommand();
		assist.setDiagramId(id(diagram));
		assist.setElementId(id(attribute));
		assist.setSearchText("C");
		channel.executeCommand(assist);
		List<?> items = (List<?>) channel.last(InvokeFlexCallbackCommand.class).getResult();
		assertEquals(Arrays.asList(id(type)), Arrays.asList(((ContentAssistItem) items.get(0)).getElementId()));
	}

	@Test
	void contentAssistIsAnsweredAfterAnInplaceEditorTextWhileTheRuntimeFlagIsEnabled() {
		// The same search runs after an in-place editor text request while the flag is enabled,
		// and its first item must still be the class's id. Both statics are restored in finally.
		Node attribute = classNode().getPersistentChildren().get(0);
		attribute.setRefElement(type.getOwnedAttribute("a", null));
		boolean enabled = RuntimeFlags.enabled;
		int texts = GetContentAssistItemsCommand.flowCounter;
		RuntimeFlags.enabled = true;
		try {
			GetInplaceEditorTextCommand text = new GetInplaceEditorTextCommand();
			text.setElementId((int) id(attribute));
			channel.executeCommand(text);
			GetElementsCommand assist = new GetElementsCommand();
			assist.setDiagramId(id(diagram));
			assist.setElementId(id(attribute));
			assist.setSearchText("C");
			channel.executeCommand(assist);
		} finally {
			RuntimeFlags.enabled = enabled;
			GetContentAssistItemsCommand.flowCounter = texts;
		}
		List<?> items = (List<?>) channel.last(InvokeFlexCallbackCommand.class).getResult();
		assertEquals(id(type), ((ContentAssistItem) items.get(0)).getElementId());
	}

	@Test
	void interfaceNodeIsCreatedWithItsCompartmentsAndBounds() {
		// Width 10 is requested, yet the interface node is expected to be 100 wide, to have three
		// children, and to reference an interface owned by the model.
		CreateClassOrInterfaceNodeCommand command = new CreateClassOrInterfaceNodeCommand();
		command.setDiagramId(id(diagram));
		command.setIsInterface(true);
		command.setWidth(10);
		channel.executeCommand(command);
		Node node = diagram.getPersistentChildren().get(0);
		assertTrue(node.getRefElement() instanceof Interface && model.getOwnedTypes().contains(node.getRefElement()));
		assertEquals(3, node.getPersistentChildren().size());
		assertEquals(100, ((Bounds) node.getLayoutConstraint()).getWidth());
	}

	@Test
	void definitionActionRunsOnTheViewsElements() {
		// The definition's action runs on the class view's id, and the test expects its selection
		// to hold the referenced class C.
		ran.clear();
		InvokeActionCommand command = new InvokeActionCommand();
		command.setDiagramId(id(diagram));
		command.setFlowerActionId(action.getActionID());
		command.setViewsIds(Arrays.asList((int) id(classNode())));
		channel.executeCommand(command);
		assertEquals(Arrays.asList(type), ran);
	}

	@Test
	void noteIsEdited() {
		// The note is created with default settings. Editing its label must set the body of its
		// first owned comment.
		CreateNoteCommand create = new CreateNoteCommand();
		create.setDiagramId(id(diagram));
		channel.executeCommand(create);
		Note note = (Note) diagram.getPersistentChildren().get(0);
		EditNoteCommand edit = new EditNoteCommand();
		edit.setDiagramId(id(diagram));
		edit.setObjectId((int) id(note));
		edit.setNoteLabel("doc");
		channel.executeCommand(edit);
		assertEquals("doc", note.getOwnedComments().get(0).getBody());
	}
}
