/*
 * Tests that commands arriving from the Flex side through a CommunicationChannel change the UML
 * model and the notation diagram, and that the channel answers with Java-to-Flex commands.
 * RecordingChannel keeps each outgoing command instead of sending it, and last(type) finds the
 * newest reply of a given type. Each test starts from a fresh model that holds a diagram with two
 * nodes and one edge, and the recording channel is registered on that diagram. Tests that change
 * static flags or counters save them first and restore them in finally, so later tests see the
 * original values.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementAdapter;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.command.CommandFlags;
import com.elrovik.flower.mp.command.RelatedElementsCommand;
import com.elrovik.flower.mp.command.flextojava.AddOverridableMethodsCommand;
import com.elrovik.flower.mp.command.flextojava.FlexAppInitializedCommand;
import com.elrovik.flower.mp.command.flextojava.FlexToJavaCompoundCommand;
import com.elrovik.flower.mp.command.flextojava.InvokePrintCommand;
import com.elrovik.flower.mp.command.flextojava.DeleteCommandWrapper;
import com.elrovik.flower.mp.command.flextojava.DragAndDropChildrenCommand;
import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;
import com.elrovik.flower.mp.command.flextojava.GenerateGSMethodCommand;
import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;
import com.elrovik.flower.mp.command.flextojava.MoveCommandWrapper;
import com.elrovik.flower.mp.command.flextojava.RequestCheckStateFromActionCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_AddPointCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_ModifyPointCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_RemovePointCommand;
import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.command.javatoflex.DisplaySimpleMessageCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;
import com.elrovik.flower.mp.command.javatoflex.PrintCommand;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.diagram.dialog.command.CreatePackageHierarchyCommand;
import com.elrovik.flower.mp.diagram.dialog.command.DiagramPropertiesCallbackData;
import com.elrovik.flower.mp.diagram.dialog.command.RequestDiagramPropertiesCommand;
import com.elrovik.flower.mp.diagram.dialog.command.UpdateDiagramNewElementsPackagePropertyCommand;
import com.elrovik.flower.mp.diagram.dialog.command.UpdateDiagramPropertyCommand;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

import flex.messaging.io.PropertyProxyRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommunicationChannelTest {

	/**
	 * dispatchCommand is overridden to record rather than transmit, and compound commands are
	 * unpacked so last can find the commands inside them. Any other command must be an
	 * AbstractJavaToFlexCommand, or the cast fails.
	 */
	static class RecordingChannel extends CommunicationChannel {
		List<AbstractJavaToFlexCommand> sent = new ArrayList<AbstractJavaToFlexCommand>();

		@Override
		protected void dispatchCommand(Object command) {
			if (command instanceof JavaToFlexCompoundCommand)
				sent.addAll(((JavaToFlexCompoundCommand) command).getCommandsList());
			else
				sent.add((AbstractJavaToFlexCommand) command);
		}

		<T> T last(Class<T> type) {
			// The search runs backwards so that, when a test sends several commands, the newest
			// reply of the type wins.
			for (int i = sent.size() - 1; i >= 0; i--)
				if (type.isInstance(sent.get(i)))
					return type.cast(sent.get(i));
			// If no command of that type was sent, the failure message lists everything that was
			// recorded.
			throw new AssertionError(type.getSimpleName() + " not sent: " + sent);
		}
	}

	/**
	 * JUnit Jupiter creates a new test instance for each test method by default, so every test
	 * starts with an empty sent list.
	 */
	RecordingChannel channel = new RecordingChannel();
	EditingContext context;
	Model model;
	Diagram diagram;
	Node first, second;
	Edge edge;

	@BeforeEach
	void openDiagram() {
		// The reflective item provider factory is added after the registry descriptors so that any
		// EObject still gets an item provider. The context is built without a definition.
		ComposedAdapterFactory factory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		factory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		context = new EditingContext(factory, null);
		// The resource joins the context's resource set before the model is added to it, and the
		// diagram is placed under the model so that both live in the same resource.
		Resource resource = new XMIResourceImpl(URI.createURI("test.model"));
		context.getResourceSet().getResources().add(resource);
		model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		NotationFactory notation = NotationFactory.eINSTANCE;
		diagram = (Diagram) EcoreUtil.create(NotationPackage.eINSTANCE.getDiagram());
		model.getPackagedElements().add(diagram);
		first = notation.createNode();
		second = notation.createNode();
		diagram.getPersistentChildren().addAll(Arrays.asList(first, second));
		edge = notation.createEdge();
		diagram.getPersistentEdges().add(edge);
		// Registering the channel on the diagram's communication adapter is how replies for this
		// diagram reach the RecordingChannel.
		CommunicationAdapter.getAdapterFor(diagram).getChannels().add(channel);
	}

	/**
	 * Ids are longs, while many command setters take int, so callers narrow the result with a
	 * cast.
	 */
	long id(Object object) {
		return EditingContext.getId(object);
	}

	@Test
	void flexAppInitializedRegistersAProxyPerDescriptor() {
		// The descriptor names Location with one declared property, x. After the command runs, the
		// global PropertyProxyRegistry holds a TransferableObjectBeanProxy for that class, and the
		// registration outlives this test.
		TransferableObjectDescriptor descriptor = new TransferableObjectDescriptor();
		descriptor.setJavaClassName(Location.class.getName());
		descriptor.setDeclaredProperties(Arrays.asList("x"));
		FlexAppInitializedCommand command = new FlexAppInitializedCommand();
		command.setDescriptors(Arrays.asList(descriptor));
		channel.executeCommand(command);
		assertInstanceOf(TransferableObjectBeanProxy.class, PropertyProxyRegistry.getRegistry().getProxy(Location.class));
	}

	@Test
	void printIsSentToFlex() {
		channel.executeCommand(new InvokePrintCommand());
		assertInstanceOf(PrintCommand.class, channel.sent.get(0));
	}

	@Test
	void messageGoesToTheChannel() {
		// The shared MessageService is given the channel as its target, and the test expects
		// message type 2 for an error message.
		MessageService.instance.showErrorMessage("t", "m", channel);
		assertEquals(2, channel.last(DisplaySimpleMessageCommand.class).getMessageType());
	}

	/**
	 * Builds a command that inserts a bend point at index 0 with y fixed at 7. Only x varies, so
	 * that two distinct points can be added.
	 */
	Edge_AddPointCommand addPoint(int x) {
		Edge_AddPointCommand command = new Edge_AddPointCommand();
		command.setDiagramId(id(diagram));
		command.setEdgeId((int) id(edge));
		command.setIndex(0);
		command.setPointX(x);
		command.setPointY(7);
		return command;
	}

	@Test
	void bendPointsAreAddedModifiedAndRemoved() {
		// The new Location is reported to Flex as an object to update. After the modify step (x
		// goes from 5 to 9) and the remove step, its id is reported as one to dispose.
		channel.executeCommand(addPoint(5));
		Location point = edge.getBendpoints().get(0);
		assertTrue(channel.last(TransferObjectsCommand.class).getObjectsToUpdate().contains(point));

		Edge_ModifyPointCommand modify = new Edge_ModifyPointCommand();
		modify.setDiagramId(id(diagram));
		modify.setEdgeId((int) id(edge));
		modify.setPointId((int) id(point));
		modify.setPointX(9);
		modify.setPointY(3);
		channel.executeCommand(modify);
		assertEquals(9, point.getX());

		Edge_RemovePointCommand remove = new Edge_RemovePointCommand();
		remove.setDiagramId(id(diagram));
		remove.setEdgeId((int) id(edge));
		remove.setPointId((int) id(point));
		channel.executeCommand(remove);
		assertTrue(edge.getBendpoints().isEmpty());
		assertTrue(channel.last(TransferObjectsCommand.class).getObjectsIdsToDispose().contains(id(point)));
	}

	@Test
	void modifyingABendPointAfterAnAddLeavesTheRuntimeFlag() {
		// Both statics are saved before the flag is turned on and restored in finally. The modify
		// step sets no coordinates and checks only that the flag is still enabled afterwards.
		boolean enabled = RuntimeFlags.enabled;
		int added = Edge_RemovePointCommand.flowCounter;
		RuntimeFlags.enabled = true;
		try {
			channel.executeCommand(addPoint(5));
			Edge_ModifyPointCommand modify = new Edge_ModifyPointCommand();
			modify.setDiagramId(id(diagram));
			modify.setEdgeId((int) id(edge));
			modify.setPointId((int) id(edge.getBendpoints().get(0)));
			channel.executeCommand(modify);
			assertTrue(RuntimeFlags.enabled);
		} finally {
			RuntimeFlags.enabled = enabled;
			Edge_RemovePointCommand.flowCounter = added;
		}
	}

	@Test
	void compoundCommandIsOneUndoStep() {
		// Both adds travel in one compound command, so a single undo removes both points and the
		// count goes from 2 back to 0. Both insert at index 0, and only the count is checked.
		FlexToJavaCompoundCommand compound = new FlexToJavaCompoundCommand();
		compound.setDiagramId(id(diagram));
		compound.setCommandsList(new ArrayList<org.eclipse.emf.common.command.Command>(Arrays.asList(addPoint(1), addPoint(2))));
		channel.executeCommand(compound);
		assertEquals(2, edge.getBendpoints().size());
		context.getCommandStack().undo();
		assertTrue(edge.getBendpoints().isEmpty());
	}

	@Test
	void viewIsReorderedAndDeleted() {
		// Moving second to index 0 gives the order second, first. Deleting first then leaves just
		// second, and first's id is reported for disposal.
		MoveCommandWrapper move = new MoveCommandWrapper();
		move.setDiagramId(id(diagram));
		move.setObjectId((int) id(second));
		move.setNewIndex(0);
		channel.executeCommand(move);
		assertSame(second, diagram.getPersistentChildren().get(0));

		DeleteCommandWrapper delete = new DeleteCommandWrapper();
		delete.setDiagramId(id(diagram));
		delete.setObjectId((int) id(first));
		channel.executeCommand(delete);
		assertEquals(Arrays.asList(second), diagram.getPersistentChildren());
		assertTrue(channel.last(TransferObjectsCommand.class).getObjectsIdsToDispose().contains(id(first)));
	}

	@Test
	void packageHierarchyIsCreatedAndItsIdAnswered() {
		// The reply goes to callback 4 and carries the new package's id as an Integer, which
		// EditingContext.getObject maps back to the package p under r.
		org.eclipse.uml2.uml.Package parent = model.createNestedPackage("r");
		CreatePackageHierarchyCommand command = new CreatePackageHierarchyCommand();
		command.setParentId((int) id(parent));
		command.setPackageName("p");
		command.setCallbackId(4);
		channel.executeCommand(command);
		InvokeFlexCallbackCommand reply = channel.last(InvokeFlexCallbackCommand.class);
		assertEquals(4, reply.getCallbackId());
		assertSame(parent.getPackagedElement("p"), EditingContext.getObject((Integer) reply.getResult()));
	}

	@Test
	void packageIsCreatedBesideAnUnnamedPackageAndAClassOfTheSameName() {
		// The parent already holds an unnamed package and a class named p, yet the test expects a
		// new package named p, owned by the parent, to be created and answered.
		org.eclipse.uml2.uml.Package parent = model.createNestedPackage("r");
		parent.createNestedPackage(null);
		parent.createOwnedClass("p", false);
		CreatePackageHierarchyCommand command = new CreatePackageHierarchyCommand();
		command.setParentId((int) id(parent));
		command.setPackageName("p");
		command.setCallbackId(4);
		channel.executeCommand(command);
		Object created = EditingContext.getObject((Integer) channel.last(InvokeFlexCallbackCommand.class).getResult());
		assertEquals("p", ((org.eclipse.uml2.uml.Package) created).getName());
		assertSame(parent, ((org.eclipse.uml2.uml.Package) created).getOwner());
	}

	@Test
	void packageIsCreatedAfterADiagramPropertiesRequestUnderTheRuntimeFlag() {
		// The view type is set before the properties request. Both commands run with the flag
		// enabled, and the assertions come after the finally block so they see the restored
		// statics.
		diagram.setViewType("d");
		boolean enabled = RuntimeFlags.enabled;
		int requests = UpdateDiagramPropertyCommand.counter;
		RuntimeFlags.enabled = true;
		try {
			RequestDiagramPropertiesCommand request = new RequestDiagramPropertiesCommand();
			request.setDiagramId((int) id(diagram));
			request.setCallbackId(3);
			channel.executeCommand(request);
			CreatePackageHierarchyCommand command = new CreatePackageHierarchyCommand();
			command.setParentId((int) id(model));
			command.setPackageName("p");
			command.setCallbackId(4);
			channel.executeCommand(command);
		} finally {
			RuntimeFlags.enabled = enabled;
			UpdateDiagramPropertyCommand.counter = requests;
		}
		// Callback 4 is expected here, not 3, because the package reply comes after the diagram
		// properties reply.
		assertEquals(4, channel.last(InvokeFlexCallbackCommand.class).getCallbackId());
		Object created = EditingContext.getObject((Integer) channel.last(InvokeFlexCallbackCommand.class).getResult());
		assertSame(model, ((org.eclipse.uml2.uml.Package) created).getOwner());
	}

	@Test
	void diagramSettingsAreAnsweredAndNewElementsPackageIsSet() {
		// The properties request is answered with DiagramPropertiesCallbackData. The update then
		// makes q the new elements package and answers on callback 5.
		diagram.setViewType("d");
		RequestDiagramPropertiesCommand request = new RequestDiagramPropertiesCommand();
		request.setDiagramId((int) id(diagram));
		request.setCallbackId(3);
		channel.executeCommand(request);
		assertInstanceOf(DiagramPropertiesCallbackData.class, channel.last(InvokeFlexCallbackCommand.class).getResult());

		org.eclipse.uml2.uml.Package target = model.createNestedPackage("q");
		UpdateDiagramNewElementsPackagePropertyCommand update = new UpdateDiagramNewElementsPackagePropertyCommand();
		update.setDiagramId(id(diagram));
		update.setPackageId((int) id(target));
		update.setCallbackId(5);
		channel.executeCommand(update);
		assertSame(target, diagram.getNewElementsPackage());
		assertEquals(5, channel.last(InvokeFlexCallbackCommand.class).getCallbackId());
	}

	@Test
	void dragAndDropReordersTheModelElements() {
		// Classes are created in the order A, B, and each node references one of them. Dropping
		// second's element before first's leaves the model's owned types as B, A.
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false), b = model.createOwnedClass("B", false);
		first.setRefElement(a);
		second.setRefElement(b);
		DragAndDropChildrenCommand command = new DragAndDropChildrenCommand();
		command.setDiagramId(id(diagram));
		command.setDropElements(Arrays.asList((int) id(second)));
		command.setBeforeElement((int) id(first));
		channel.executeCommand(command);
		assertEquals(Arrays.asList(b, a), model.getOwnedTypes());
	}

	/**
	 * Records the selections that contributions registered by invokeAction receive during this
	 * test.
	 */
	final List<Object> ran = new ArrayList<Object>();

	<T extends InvokeActionCommand2> T invokeAction(T command) {
		// run records whatever selection it is given, and isChecked answers true only when the
		// node first itself is in the selection. The tests expect first's element a in the first
		// case and TRUE in the second.
		FlowerActionContribution action = new FlowerActionContribution() {
			@Override
			public void run(List<?> selection) {
				ran.addAll(selection);
			}

			@Override
			public boolean isChecked(List<?> selection) {
				return selection.contains(first);
			}
		};
		// The contribution is registered globally with a null owner, and its generated id is what
		// the command sends. The selection is only first's id.
		FlowerContributionRepository.INSTANCE.registerContribution(null, action);
		command.setDiagramId(id(diagram));
		command.setFlowerActionId(action.getContributionId());
		command.setSelectedIds(Arrays.asList((int) id(first)));
		return command;
	}

	@Test
	void actionRunsOnTheSelectedElements() {
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false);
		first.setRefElement(a);
		channel.executeCommand(invokeAction(new InvokeActionCommand2()));
		assertEquals(Arrays.asList(a), ran);
	}

	@Test
	void checkStateIsAnswered() {
		RequestCheckStateFromActionCommand command = invokeAction(new RequestCheckStateFromActionCommand());
		command.setCallbackId(6);
		channel.executeCommand(command);
		assertEquals(Boolean.TRUE, channel.last(InvokeFlexCallbackCommand.class).getResult());
	}

	@Test
	void packagePathInAReadOnlyModelAnswersZero() {
		// Marking the model's resource read-only makes the command answer 0 instead of an id. The
		// package r is still created directly through the UML API before the command runs.
		context.setResourceToReadOnlyMap(Collections.singletonMap(model.eResource(), Boolean.TRUE));
		CreatePackageHierarchyCommand command = new CreatePackageHierarchyCommand();
		command.setParentId((int) id(model.createNestedPackage("r")));
		command.setPackageName("p");
		channel.executeCommand(command);
		assertEquals(0, channel.last(InvokeFlexCallbackCommand.class).getResult());
	}

	/**
	 * The code-sync adapter factory is added to the composed factory so that the synchronized
	 * class gets its code-sync adapters. The class is then placed in the model.
	 */
	org.eclipse.uml2.uml.Class codeSyncClass() {
		((ComposedAdapterFactory) context.getAdapterFactory()).addAdapterFactory(CodeSyncContribution.INSTANCE.getAdapterFactory());
		org.eclipse.uml2.uml.Class type = CodeSyncFactory.instance.createSynchronizedClass();
		model.getPackagedElements().add(type);
		return type;
	}

	@Test
	void gettersAndSettersAreGenerated() {
		org.eclipse.uml2.uml.Class type = codeSyncClass();
		// The property is typed by its own class. The test expects the getter first, returning
		// that class, and the setter second, with one parameter named size. One undo removes both,
		// so they form a single command stack entry.
		AssociationSynchronizer property = CodeSyncFactory.instance.createAssociationSynchronizer();
		property.setName("size");
		property.setType(type);
		type.getOwnedAttributes().add(property);
		GSPropertyParameters parameters = new GSPropertyParameters();
		parameters.setPropertyId(id(property));
		parameters.setCreateGetter(true);
		parameters.setCreateSetter(true);
		GenerateGSMethodCommand command = new GenerateGSMethodCommand();
		command.setDiagramId(id(diagram));
		command.setGsPreferences(new GSMethodParameters());
		command.setGsMethods(Arrays.asList(parameters));
		channel.executeCommand(command);
		assertEquals(2, type.getOwnedOperations().size());
		assertSame(type, type.getOwnedOperations().get(0).getType());
		assertEquals("size", type.getOwnedOperations().get(1).getOwnedParameters().get(0).getName());
		context.getCommandStack().undo();
		assertTrue(type.getOwnedOperations().isEmpty());
	}

	@Test
	void inheritedMethodIsOverridden() {
		// base owns run, which returns base, and type specializes base. Before the command, the
		// adapter lists run as a method to override. Afterwards type owns a copy named run
		// returning base, and the adapter lists nothing.
		org.eclipse.uml2.uml.Class type = codeSyncClass(), base = model.createOwnedClass("B", false);
		Operation run = base.createOwnedOperation("run", null, null, base);
		type.createGeneralization(base);
		ElementAdapter adapter = (ElementAdapter) context.getAdapterFactory().adapt(type, ElementAdapter.class);
		assertEquals(Arrays.asList(run), adapter.getMethods(type));
		AddOverridableMethodsCommand command = new AddOverridableMethodsCommand();
		command.setDiagramId(id(diagram));
		command.setParentId((int) id(type));
		command.setMethodsToOverrideIds(Arrays.asList((int) id(run)));
		channel.executeCommand(command);
		Operation copy = type.getOwnedOperations().get(0);
		assertEquals("run", copy.getName());
		assertSame(base, copy.getType());
		assertTrue(adapter.getMethods(type).isEmpty());
	}

	@Test
	void relatedElementsLookupWithoutAnswerIsSkippedWhenBypassed() {
		// This item provider answers null to both relation queries. Its factory is inserted ahead
		// of those already present so that it is consulted first. With the bypass flag set and
		// then restored, executing the lookup is expected to leave the command empty.
		class NoRelatedElements extends ReflectiveItemProvider implements CategorizedElement {
			NoRelatedElements(AdapterFactory factory) {
				super(factory);
			}

			public List<RelationEntry> getRelationsAndElements(Element element) {
				return null;
			}

			public List<Element> getRelatedElements(Element element) {
				return null;
			}
		}
		((ComposedAdapterFactory) context.getAdapterFactory()).insertAdapterFactory(new ReflectiveItemProviderAdapterFactory() {
			@Override
			public Adapter createAdapter(Notifier target) {
				return new NoRelatedElements(this);
			}
		});
		Generalization generalization = model.createOwnedClass("A", false).createGeneralization(model.createOwnedClass("B", false));
		RelatedElementsCommand command = new RelatedElementsCommand(context, Arrays.asList(generalization));
		boolean bypass = CommandFlags.bypass;
		CommandFlags.bypass = true;
		try {
			command.execute();
		} finally {
			CommandFlags.bypass = bypass;
		}
		assertTrue(command.isEmpty());
	}
}
