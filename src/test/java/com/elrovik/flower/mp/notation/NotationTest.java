/*
 * Covers the diagram notation model. One check saves a UML model holding a diagram with a node, a
 * note, an edge with a bendpoint and a style to a .uml file, loads it through a second resource
 * set, and compares references by identity. Others check style lookup through enclosing views, how
 * adding a style through an editing domain makes a transient child persistent, an edge-removal
 * command that clears a note's element while DomainCommand.enabled is on, and a refresh compound
 * run while ConfigFlags.bypass is on. Both static flags are restored in finally blocks.
 */
package com.elrovik.flower.mp.notation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrovik.flower.mp.command.ConfigFlags;
import com.elrovik.flower.mp.command.DomainCommand;
import com.elrovik.flower.mp.command.EdgeNoteReferenceCommand;
import com.elrovik.flower.mp.command.ViewRefreshCompoundCommand;
import com.elrovik.flower.mp.notation.provider.NotationItemProviderAdapterFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorNotifyAdapter;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.internal.resource.UMLResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NotationTest {

	private static final NotationFactory F = NotationFactory.eINSTANCE;

	/**
	 * The style is created reflectively from the STYLE class and named through eSet; the value
	 * goes in through setWrappedValue.
	 */
	private static Style style(String name, Object value) {
		Style style = (Style) F.create(NotationPackage.Literals.STYLE);
		style.eSet(NotationPackage.Literals.STYLE__NAME, name);
		style.setWrappedValue(value);
		return style;
	}

	/**
	 * Each call builds its own ResourceSet with the .uml extension mapped, so the loaded resource
	 * shares no objects with the saved one and the identity checks compare reloaded copies.
	 */
	private static Resource resource(File file) {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("uml", new UMLResourceFactoryImpl());
		return set.createResource(URI.createFileURI(file.getPath()));
	}

	@Test
	void diagramSavesAndLoadsWithItsModel(@TempDir Path dir) throws Exception {
		File file = dir.resolve("m.uml").toFile();
		Resource resource = resource(file);
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		org.eclipse.uml2.uml.Class type = model.createOwnedClass("A", false);
		Diagram diagram = (Diagram) F.create(NotationPackage.Literals.DIAGRAM);
		diagram.setName("d");
		model.getPackagedElements().add(diagram);
		Node node = F.createNode();
		node.setViewType("class");
		node.setRefElement(type);
		Bounds bounds = F.createBounds();
		bounds.setWidth(30);
		node.setLayoutConstraint(bounds);
		Note note = F.createNote();
		// The note refers to itself, so loading must resolve a reference back to its own object.
		note.setRefElement(note);
		diagram.getPersistentChildren().add(node);
		diagram.getPersistentChildren().add(note);
		Edge edge = F.createEdge();
		edge.setSource(note);
		edge.setTarget(node);
		Location point = F.createLocation();
		point.setY(7);
		edge.getBendpoints().add(point);
		diagram.getPersistentEdges().add(edge);
		// The Integer 3 is expected back as 3 after the reload.
		node.getStyles().add(style("s", 3));
		// null options mean the resource's default save options.
		resource.save(null);

		Resource loaded = resource(file);
		loaded.load(null);
		Model model2 = (Model) loaded.getContents().get(0);
		Diagram diagram2 = (Diagram) model2.getPackagedElement("d");
		Node node2 = diagram2.getPersistentChildren().get(0);
		Note note2 = (Note) diagram2.getPersistentChildren().get(1);
		Edge edge2 = diagram2.getPersistentEdges().get(0);
		assertSame(model2.getPackagedElement("A"), node2.getRefElement());
		assertSame(note2, note2.getRefElement());
		assertEquals("class", node2.getViewType());
		assertEquals(30, ((Bounds) node2.getLayoutConstraint()).getWidth());
		assertSame(note2, edge2.getSource());
		assertSame(node2, edge2.getTarget());
		// Target edges are read reflectively; the reloaded edge must appear among node2's incoming
		// edges although only its source and target were set.
		assertTrue(((java.util.List<?>) node2.eGet(NotationPackage.eINSTANCE.getView_TargetEdges())).contains(edge2));
		assertEquals(7, edge2.getBendpoints().get(0).getY());
		assertEquals(3, node2.getStyles().get(0).getWrappedValue());
		assertSame(diagram2, node2.getOwner());
		// node2 sits directly under the diagram, which gives nesting level 1.
		assertEquals(1, node2.getNestingLevel());
		assertEquals("d", ((IItemLabelProvider) new NotationItemProviderAdapterFactory().adapt(diagram2, IItemLabelProvider.class)).getText(diagram2));
	}

	@Test
	void inheritingStyleComesFromTheNearestViewAndFollowsChanges() {
		Diagram diagram = (Diagram) F.create(NotationPackage.Literals.DIAGRAM);
		Node parent = F.createNode();
		Node child = F.createNode();
		diagram.getPersistentChildren().add(parent);
		parent.getPersistentChildren().add(child);
		Style defaultStyle = style("s", 0);
		// With no style on any enclosing view, the given default is returned as is.
		assertSame(defaultStyle, child.getCachedInheritingStyle(defaultStyle));

		Style onDiagram = style("s", 1);
		diagram.getStyles().add(onDiagram);
		// A style named s on the diagram now wins over the default.
		assertSame(onDiagram, child.getCachedInheritingStyle(defaultStyle));

		Style onParent = style("s", 2);
		parent.getStyles().add(onParent);
		diagram.getStyles().add(style("other", 3));
		// The result follows later additions: the parent's s is nearer than the diagram's, and the
		// diagram's style named other is ignored because the name differs.
		assertSame(onParent, child.getCachedInheritingStyle(defaultStyle));
		// The diagram itself still gets its own s, unaffected by the parent's style.
		assertSame(onDiagram, diagram.getCachedInheritingStyle(defaultStyle));
	}

	@Test
	@SuppressWarnings("unchecked")
	void addingAStyleToATransientViewMakesItPersistentUntilUndone() {
		Node parent = F.createNode();
		ViewDescriptorNotifyAdapter adapter = new ViewDescriptorNotifyAdapter();
		adapter.setView(parent);
		// parent carries a ViewDescriptorNotifyAdapter bound to itself; the promotion asserted
		// below happens with this adapter attached.
		parent.eAdapters().add(adapter);
		Node child = F.createNode();
		child.setRefElement(UMLFactory.eINSTANCE.createClass());
		child.setIsTransientChild(true);
		((List<Node>) parent.eGet(NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN)).add(child);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new NotationItemProviderAdapterFactory(), new BasicCommandStack());

		// One command adds the style, moves child from the transient list into persistentChildren,
		// and clears its transient flag.
		domain.getCommandStack().execute(AddCommand.create(domain, child, NotationPackage.Literals.VIEW__STYLES, style("s", 1)));
		assertEquals(List.of(child), parent.getPersistentChildren());
		assertFalse(child.isTransientChild());
		assertEquals(1, child.getStyles().size());
		// Undo reverses all three effects.
		domain.getCommandStack().undo();
		assertTrue(parent.getPersistentChildren().isEmpty());
		assertTrue(child.isTransientChild());
		assertTrue(child.getStyles().isEmpty());

		Command add = AddCommand.create(domain, child, NotationPackage.Literals.VIEW__STYLES, style("s", 1));
		domain.getCommandStack().execute(add);
		// Clearing the styles outside the command leaves undo nothing to remove, so undo fails
		// with IndexOutOfBoundsException and child stays persistent.
		child.getStyles().clear();
		assertThrows(IndexOutOfBoundsException.class, add::undo);
		assertEquals(List.of(child), parent.getPersistentChildren());
	}

	@Test
	void noteAtTheSourceOfARemovedEdgeLosesItsElementUndoablyUnderTheDomainFlag() {
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class type = model.createOwnedClass("A", false);
		Diagram diagram = (Diagram) F.create(NotationPackage.Literals.DIAGRAM);
		model.getPackagedElements().add(diagram);
		Note note = F.createNote();
		note.setRefElement(type);
		Edge edge = F.createEdge();
		// The edge refers to the same class as the note and starts at the note.
		edge.setRefElement(type);
		edge.setSource(note);
		edge.setTarget(F.createNode());
		diagram.getPersistentChildren().add(note);
		diagram.getPersistentEdges().add(edge);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new NotationItemProviderAdapterFactory(), new BasicCommandStack());
		// The flag is static; its old value is saved and put back so other tests see it unchanged.
		boolean enabled = DomainCommand.enabled;
		DomainCommand.enabled = true;
		try {
			// The command gets the removed class; with the flag on it clears the note's reference,
			// and undo through the stack restores it.
			domain.getCommandStack().execute(new EdgeNoteReferenceCommand(domain, List.of(type)));
		} finally {
			DomainCommand.enabled = enabled;
		}
		assertEquals(null, note.getRefElement());
		domain.getCommandStack().undo();
		assertSame(type, note.getRefElement());
	}

	@Test
	void refreshCompoundWithoutAViewRunsItsCommandsUnderTheBypassFlag() {
		// The compound has no view; canExecute and execute run while bypass is on, and the old
		// flag value is restored afterwards.
		ViewRefreshCompoundCommand command = new ViewRefreshCompoundCommand();
		command.append(IdentityCommand.INSTANCE);
		boolean bypass = ConfigFlags.bypass;
		ConfigFlags.bypass = true;
		try {
			assertTrue(command.canExecute());
			command.execute();
		} finally {
			ConfigFlags.bypass = bypass;
		}
	}
}
