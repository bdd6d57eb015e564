/*
 * Drives the Java synchronizer over real files in a temporary folder. generateCode reads sources
 * into a UML model and matches later source edits to the elements already there. updateCode writes
 * model edits back into the files. The static helpers write and read files, keep an operation's
 * in-parameters, and record a pending feature change by putting a labeled element into an
 * element's feature map; the package's other test class uses them too. Model edits are flagged
 * through changed or setMarked before updateCode runs.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import static com.elrovik.flower.mp.FileResources.resource;
import static com.elrovik.flower.mp.FileResources.unwritable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.FileSyncError;

class JavaCodeSyncTest {

	static void write(File dir, String name, String source) throws Exception {
		Files.writeString(new File(dir, name).toPath(), source);
	}

	static String read(File dir, String name) throws Exception {
		return Files.readString(new File(dir, name).toPath());
	}

	/**
	 * Keeps only parameters whose direction is IN, so a return parameter is not counted; for
	 * scale(double, int) this gives two entries.
	 */
	static java.util.List<Parameter> in(Operation operation) {
		return operation.getOwnedParameters().stream().filter(p -> p.getDirection() == ParameterDirectionKind.IN_LITERAL).toList();
	}

	/**
	 * The cast requires element to be a CodeSyncElement; the feature name is the key, and the
	 * labeled element is only a marker that the feature has a change to write.
	 */
	static void changed(Object element, String feature) {
		((CodeSyncElement) element).getFeatureMap().put(feature, CodeSyncFactory.instance.createLabeledElement());
	}

	@Test
	void javaSourcesAreReadIntoTheModelAndModelChangesWrittenBack(@TempDir File dir) throws Exception {
		File p = new File(dir, "p");
		p.mkdirs();
		write(p, "Shape.java", "package p;\n\npublic interface Shape extends Comparable<Shape> {\n\tdouble area();\n}\n");
		// Circle combines a doc comment, an annotation, a superclass, an interface, a static field
		// and two scale overloads, so one source checks each of these mappings.
		write(p, "Circle.java", "package p;\n\n/** A round shape. */\n@Deprecated\npublic abstract class Circle extends Base implements Shape {\n\tprivate static double radius;\n\tpublic double area() { return 0; }\n\tpublic void scale(double factor, int times) {}\n\tpublic void scale(double factor) {}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		IFolder folder = (IFolder) resource(dir);
		CodeSyncJavaSynchronizer sync = new CodeSyncJavaSynchronizer();
		sync.generateCode(model, folder);

		Package pack = model.getNestedPackage("p");
		Class circle = (Class) pack.getOwnedType("Circle");
		Interface shape = (Interface) pack.getOwnedType("Shape");
		assertTrue(circle.isAbstract());
		assertEquals("A round shape.", circle.getOwnedComments().get(0).getBody());
		assertEquals("Deprecated", circle.getEAnnotations().get(0).getSource());
		assertEquals("Shape", circle.getInterfaceRealizations().get(0).getContract().getName());
		assertEquals("Base", circle.getGenerals().get(0).getName());
		assertEquals("Comparable", shape.getGenerals().get(0).getName());
		Property radius = circle.getOwnedAttribute("radius", null);
		assertTrue(radius.isStatic());
		assertEquals("double", radius.getType().getName());
		// Three operations: area and the two scale overloads, kept in source order, so index 1 is
		// scale(double, int) and index 2 is scale(double).
		assertEquals(3, circle.getOwnedOperations().size());
		Operation scale = circle.getOwnedOperations().get(1);
		assertEquals(2, in(scale).size());
		assertEquals("int", in(scale).get(1).getType().getName());
		assertEquals(1, in(circle.getOwnedOperations().get(2)).size());

		// A rename is only a property change until changed records it; the next generateCode must
		// keep the same Property object under its new name instead of re-creating x from the old
		// source.
		radius.setName("size");
		changed(radius, "name");
		Operation grow = CodeSyncJavaFactory.INSTANCE.createClassSync2();
		grow.setName("grow");
		circle.getOwnedOperations().add(grow);
		changed(grow, "name");
		sync.generateCode(model, folder);
		assertSame(radius, circle.getOwnedAttribute("size", null));
		// a realization whose interface is not set yet is left out of the code
		circle.createInterfaceRealization(null, null);
		// updateCode writes the flagged rename and the new operation; the checks below expect the
		// renamed field, the added method, the implements clause and the doc comment to be
		// present.
		sync.updateCode(model, folder);
		String code = read(p, "Circle.java");
		assertTrue(code.contains("private static double size;"), code);
		assertTrue(code.contains("void grow()"), code);
		assertTrue(code.contains("implements Shape {"), code);
		assertTrue(code.contains("/** A round shape. */"), code);
	}

	@Test
	void codeChangesAreMatchedToTheModel(@TempDir File dir) throws Exception {
		// The two m overloads differ only in parameter type, so matching has to go by signature,
		// not by name alone.
		write(dir, "A.java", "class A {\n\tint x;\n\tint y;\n\tvoid m(int a) {}\n\tvoid m(String a) {}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		IFolder folder = (IFolder) resource(dir);
		CodeSyncJavaSynchronizer sync = new CodeSyncJavaSynchronizer();
		sync.generateCode(model, folder);
		Class a = (Class) model.getOwnedType("A");
		Property x = a.getOwnedAttribute("x", null);
		// Index 1 is m(String), the overload that survives the edit below.
		Operation mString = a.getOwnedOperations().get(1);

		// x becomes z in the same place and m(int) is dropped, while y and m(String) stay
		// unchanged.
		write(dir, "A.java", "class A {\n\tint z;\n\tint y;\n\tvoid m(String a) {}\n}\n");
		sync.generateCode(model, folder);
		assertEquals(java.util.List.of("z", "y"), a.getOwnedAttributes().stream().map(Property::getName).toList());
		// The removed field leaves the class and is also detached from any container.
		assertTrue(a.getOwnedAttribute("x", null) == null && x.eContainer() == null);
		assertEquals(java.util.List.of(mString), a.getOwnedOperations());
		// a super interface new in front of the known ones keeps its place
		write(dir, "I.java", "interface I extends A, B {\n}\n");
		sync.generateCode(model, folder);
		write(dir, "I.java", "interface I extends N, A, B {\n}\n");
		sync.generateCode(model, folder);
		assertEquals(java.util.List.of("N", "A", "B"), ((Interface) model.getOwnedType("I")).getGenerals().stream().map(Classifier::getName).toList());

		((CodeSyncElement) a.getOwnedAttribute("y", null)).setMarked(true);
		// y was marked with setMarked, so updateCode removes its declaration from A.java and
		// clears its data, while the Property itself is still found in the class.
		sync.updateCode(model, folder);
		assertTrue(!read(dir, "A.java").contains("y;"));
		assertNull(((CodeSyncElement) a.getOwnedAttribute("y", null)).getData());
	}

	@Test
	void aUnitWhoseFileCannotBeWrittenIsReported(@TempDir File dir) throws Exception {
		write(dir, "A.java", "");
		// An empty source bound to a file that FileResources makes unwritable makes convert throw
		// FileSyncError instead of returning.
		FileBinding<CompilationUnit> binding = new FileBinding<CompilationUnit>(unwritable(new File(dir, "A.java")), ElementContext.createUnit("A", false));
		assertThrows(FileSyncError.class, () -> new ElementContext().convert(binding, (IFolder) resource(dir)));
	}

	@Test
	void aCommentWithoutABodyIsWrittenAndANameThatIsNoJavaNameFailsTheSync(@TempDir File dir) throws Exception {
		write(dir, "A.java", "class A {\n\tint x;\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		IFolder folder = (IFolder) resource(dir);
		CodeSyncJavaSynchronizer sync = new CodeSyncJavaSynchronizer();
		sync.generateCode(model, folder);
		Class a = (Class) model.getOwnedType("A");
		// The comment is created without a body; the checks below expect a doc comment at the very
		// start of the file and another right after the class brace, before int x;.
		a.createOwnedComment();
		changed(a, "ownedComment");
		Property x = a.getOwnedAttribute("x", null);
		x.createOwnedComment();
		changed(x, "ownedComment");
		sync.updateCode(model, folder);
		assertTrue(read(dir, "A.java").startsWith("/**"), read(dir, "A.java"));
		assertTrue(read(dir, "A.java").matches("(?s).*\\{\\s*/\\*\\*.*int x;.*"), read(dir, "A.java"));
		// A name with a space is not a Java identifier, so updating code with it must throw.
		a.setName("A B");
		changed(a, "name");
		assertThrows(RuntimeException.class, () -> sync.updateCode(model, folder));
	}
}
