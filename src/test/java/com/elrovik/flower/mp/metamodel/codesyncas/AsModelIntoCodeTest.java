/*
 * Checks that edits to a UML model read from ActionScript sources are written back into the .as
 * files by CodeSyncAsPackage2.synchronize. Each test writes source text into a temporary folder,
 * using a subfolder as the package. It synchronizes once to read that text into an empty Model,
 * changes the model, then synchronizes again and compares the file text. The same call runs in
 * both directions, so every call passes the same model list, the same folder list and false. A
 * further synchronize after the write checks that reading the new text back keeps the change in
 * the model.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.VisibilityKind;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

class AsModelIntoCodeTest {

	@Test
	void modelChangeIsWrittenIntoTheAsFile(@TempDir File dir) throws Exception {
		// The subfolder name becomes the package: the model lookups below ask for nested package
		// p, and the source declares package p.
		File p = new File(dir, "p");
		p.mkdirs();
		File circle = new File(p, "Circle.as");
		Files.writeString(circle.toPath(), "package p {\n\tpublic class Circle {\n\t\tprivate var radius:Number = 1;\n\t}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		// This first call fills the empty model from the file, so Circle and its radius attribute
		// exist only after it returns.
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);

		Class type = (Class) model.getNestedPackage("p").getOwnedType("Circle");
		// Package visibility is expected to come out as the keyword internal. The following
		// statement puts the key visibility, with a null value, into the element's feature map;
		// each model edit in these tests is paired with such an entry for the edited feature.
		type.setVisibility(VisibilityKind.PACKAGE_LITERAL);
		((CodeSyncElement) type).getFeatureMap().put("visibility", null);
		// Circle has exactly one field, so index 0 is radius.
		Property radius = type.getOwnedAttributes().get(0);
		radius.setIsStatic(true);
		((CodeSyncElement) radius).getFeatureMap().put("isStatic", null);
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		// Only the two edited parts of the text change: public becomes internal, and static is
		// placed before private. The initializer and the layout stay as they were.
		assertEquals("package p {\n\tinternal class Circle {\n\t\tstatic private var radius:Number = 1;\n\t}\n}\n", Files.readString(circle.toPath()));
		// Reading the rewritten file back must not undo the model edit, so radius is still static
		// afterwards.
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		assertTrue(radius.isStatic());
	}

	@Test
	void propertyAddedInTheModelIsWrittenByAFullSynchronize(@TempDir File dir) throws Exception {
		File p = new File(dir, "p");
		p.mkdirs();
		File circle = new File(p, "Circle.as");
		Files.writeString(circle.toPath(), "package p {\n\tpublic class Circle {\n\t\tprivate var radius:Number = 1;\n\t}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);

		// The factory method returns a Property here, which is named and added to Circle below,
		// with its name recorded in the feature map.
		Property size = CodeSyncFactory.INSTANCE.getOperationFactory();
		size.setName("size");
		((Class) model.getNestedPackage("p").getOwnedType("Circle")).getOwnedAttributes().add(size);
		((CodeSyncElement) size).getFeatureMap().put("name", null);
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		// The new attribute has no type, visibility or initializer set, so it is written as a bare
		// var declaration after the existing field.
		assertEquals("package p {\n\tpublic class Circle {\n\t\tprivate var radius:Number = 1;\n\t\tvar size;\n\t}\n}\n", Files.readString(circle.toPath()));
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		// After another read, looking the attribute up by name must still give an object equal to
		// the one added to the model.
		assertEquals(size, ((Class) model.getNestedPackage("p").getOwnedType("Circle")).getOwnedAttribute("size", null));
	}

	@Test
	void fullSynchronizeOfAClassWithTagsLeavesTheFileUnchanged(@TempDir File dir) throws Exception {
		File zoo = new File(dir, "zoo");
		zoo.mkdirs();
		File keeper = new File(zoo, "Keeper.as");
		// The text carries metadata tags on the class and on a method, plus parameters, a return
		// type and a body, so any of these that were dropped or reformatted would show.
		String code = "package zoo {\n\t[Event(name=\"fed\",type=\"flash.events.Event\")]\n\t[Bindable]\n\tpublic class Keeper {\n\t\tprotected var pens:Array;\n"
				+ "\t\t[Inspectable]\n\t\tpublic function feed(food:String, grams:int):Boolean {\n\t\t\treturn true;\n\t\t}\n\t}\n}\n";
		Files.writeString(keeper.toPath(), code);
		Model model = UMLFactory.eINSTANCE.createModel();
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		// The second call follows a read with no model change in between, and the file must stay
		// byte for byte the same.
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		assertEquals(code, Files.readString(keeper.toPath()));
	}

	@Test
	void classAddedInTheModelGetsANewAsFile(@TempDir File dir) throws Exception {
		File p = new File(dir, "p");
		p.mkdirs();
		Files.writeString(new File(p, "Circle.as").toPath(), "package p {\n\tpublic class Circle {\n\t}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);

		// The object returned here is used as a Class; naming it and adding it to package p is all
		// the setup the new file needs.
		Class square = (Class) CodeSyncFactory.INSTANCE.getDeclaredElementFactory();
		square.setName("Square");
		model.getNestedPackage("p").getOwnedTypes().add(square);
		((CodeSyncElement) square).getFeatureMap().put("name", null);
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);
		// The new file takes the class name, sits in the package's folder and declares the class
		// public, although no visibility was set in the model.
		assertEquals("package p {\n\tpublic class Square {\n\t}\n}\n", Files.readString(new File(p, "Square.as").toPath()));
	}
}
