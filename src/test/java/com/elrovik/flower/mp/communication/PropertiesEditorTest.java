/*
 * Tests the properties editor through PropertiesEditorPartBridge. Selecting objects makes the
 * editor send sheet descriptors, a GetPropertySheetCommand fetches one sheet's rows, and
 * UpdateFlowerPropertyValue writes a row's value back. The model, class and diagram come from a
 * ViewDescriptorCommandsTest instance used as a fixture, and a stub BridgeSession records every
 * command the bridge sends, with compounds unpacked.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flexbridge.BridgeFactory;
import com.elrovik.flexbridge.BridgeSession;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;
import com.elrovik.flower.mp.eclipse.part.PropertiesEditorPartBridge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.propeditor.PropertiesEditor;
import com.elrovik.flower.mp.propeditor.PropertiesSheetController;
import com.elrovik.flower.mp.propeditor.command.flextojava.GetPropertySheetCommand;
import com.elrovik.flower.mp.propeditor.command.flextojava.TriggerUndoCommand;
import com.elrovik.flower.mp.propeditor.command.flextojava.UpdateFlowerPropertyValue;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializePropertiesSheetsCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.SetLabelSelectionCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.propeditor.entities.StyleValueWrapper;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PropertiesEditorTest {

	/**
	 * An instance of the other test class, used only for its fields and helper methods, which
	 * openPropertiesView fills by calling its openDiagram.
	 */
	ViewDescriptorCommandsTest diagram = new ViewDescriptorCommandsTest();
	List<Object> sent = new ArrayList<Object>();
	PropertiesEditor editor = new PropertiesEditor();
	PropertiesEditorPartBridge bridge;

	@BeforeEach
	void openPropertiesView() {
		// That class's @BeforeAll does not run for this test class, so the shared definition is
		// registered here once, and only if it is still null, which avoids registering it twice.
		if (ViewDescriptorCommandsTest.definition == null)
			ViewDescriptorCommandsTest.registerDefinition();
		diagram.openDiagram();
		// The stub session records outgoing commands, and setReceiver is ignored because nothing
		// is sent toward the bridge through it.
		bridge = new PropertiesEditorPartBridge(new BridgeSession() {
			public void sendCommand(Object command) {
				if (command instanceof JavaToFlexCompoundCommand)
					sent.addAll(((JavaToFlexCompoundCommand) command).getCommandsList());
				else
					sent.add(command);
			}

			public void setReceiver(BridgeFactory receiver) {
			}
		}, editor);
	}

	<T> T last(Class<T> type) {
		// Searches from the end so the newest command of the type is returned, and fails with the
		// recorded list when there is none.
		for (int i = sent.size() - 1; i >= 0; i--)
			if (type.isInstance(sent.get(i)))
				return type.cast(sent.get(i));
		throw new AssertionError(type.getSimpleName() + " not sent: " + sent);
	}

	/**
	 * Selects one object, takes the descriptor at index from the newest sheets command (copied
	 * into a list so it can be indexed), asks for that sheet, and returns the rows of the newest
	 * category command.
	 */
	List<FlowerPropertyDescriptor> openSheet(Object selected, int index) {
		editor.setSelectedObjects(Arrays.asList(selected));
		PropertiesSheetDescriptor sheet = (PropertiesSheetDescriptor) new ArrayList<Object>(last(InitializePropertiesSheetsCommand.class).getPropertiesSheetDescriptors()).get(index);
		GetPropertySheetCommand get = new GetPropertySheetCommand();
		get.setSheetDescriptorId(sheet.getId());
		bridge.executeCommand(get);
		return new ArrayList<FlowerPropertyDescriptor>(last(InitializeCategoryCommand.class).getFlowerPropertyDescriptors());
	}

	void update(FlowerPropertyDescriptor descriptor, Object value) {
		UpdateFlowerPropertyValue update = new UpdateFlowerPropertyValue();
		update.setFlowerPropertyDescriptorId(descriptor.getId());
		update.setNewValue(value);
		bridge.executeCommand(update);
	}

	@Test
	void diagramSheetShowsTheNewElementsPackageAndWritesAValue() {
		// On the diagram's second sheet, row 1 shows the model's qualified name as the new
		// elements package, and writing true to row 0 turns on the new elements dialog flag.
		List<FlowerPropertyDescriptor> properties = openSheet(diagram.diagram, 1);
		assertEquals(diagram.model.getQualifiedName(), properties.get(1).getValue());
		update(properties.get(0), true);
		assertTrue(diagram.diagram.isShowNewElementsDialog());
	}

	@Test
	void styleSheetShowsTheInheritedValueThenTheViewsOwnAndUndoes() {
		// The diagram-level style s is FALSE, so the node's first row shows FALSE marked as
		// inherited. Writing TRUE gives the node its own style, and TriggerUndoCommand removes it
		// again, leaving no styles.
		Node node = diagram.classNode();
		diagram.diagram.getStyles().add(StyleFactory.createStyle("s", "vd.class", Boolean.FALSE));
		FlowerPropertyDescriptor property = openSheet(node, 0).get(0);
		StyleValueWrapper inherited = (StyleValueWrapper) property.getValue();
		assertEquals(Boolean.FALSE, inherited.getValue());
		assertTrue(inherited.getInherited());

		StyleValueWrapper own = new StyleValueWrapper();
		own.setValue(Boolean.TRUE);
		update(property, own);
		assertEquals(Boolean.TRUE, node.getCachedInheritingStyle(node.getStyles().get(0)).getWrappedValue());

		bridge.executeCommand(new TriggerUndoCommand());
		assertTrue(node.getStyles().isEmpty());
	}

	@Test
	void propertySheetOfAnAttributeListsItsFeatures() {
		Property attribute = diagram.type.getOwnedAttribute("a", null);
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		for (FlowerPropertyDescriptor row : openSheet(attribute, 0))
			features.add(row.getFeature());
		UMLPackage uml = UMLPackage.eINSTANCE;
		// The rows are expected in exactly this order, from name to read-only.
		assertEquals(Arrays.asList(uml.getNamedElement_Name(), uml.getNamedElement_Visibility(), uml.getTypedElement_Type(), uml.getProperty_DefaultValue(),
				uml.getMultiplicityElement_LowerValue(), uml.getMultiplicityElement_UpperValue(), uml.getProperty_Aggregation(), uml.getStructuralFeature_IsReadOnly()), features);
	}

	@Test
	void selectionLabelIsSentAfterTheSheets() {
		editor.setSelectedObjects(Arrays.asList(diagram.type));
		// The label command must come after the sheets command in the recorded order, and it must
		// carry the label that resolveValue gives for the class.
		assertTrue(sent.indexOf(last(InitializePropertiesSheetsCommand.class)) < sent.indexOf(last(SetLabelSelectionCommand.class)));
		assertEquals(PropertiesEditor.resolveValue(diagram.type), last(SetLabelSelectionCommand.class).getSelectionLabel());
	}

	@Test
	void sheetsOfTwoRemovedViewsLoseTheirViews() {
		// After two views are selected, clearing the diagram's children leaves the controller of
		// each sheet, indexed in selection order, without a view.
		Activity activity = (Activity) diagram.model.createPackagedElement("A", UMLPackage.Literals.ACTIVITY);
		Node first = diagram.actionNode(activity, "a1"), second = diagram.actionNode(activity, "a2");
		editor.setSelectedObjects(Arrays.asList(first, second));
		diagram.diagram.getPersistentChildren().clear();
		assertNull(((PropertiesSheetController) editor.views.get(0).getValue()).getView());
		assertNull(((PropertiesSheetController) editor.views.get(1).getValue()).getView());
	}
}
