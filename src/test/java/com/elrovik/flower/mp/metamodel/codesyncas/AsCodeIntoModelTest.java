/*
 * Reads ActionScript sources from a temporary folder into a UML model. The first test builds the
 * sync tree by hand: a CompilationUnitSyncer over package, class and interface syncs that each
 * delegate to property, operation, annotation, realization or generalization syncs, all sharing
 * one SyncContext. It checks the model after a first read and again after the files change. The
 * second test goes through CodeSyncAsPackage2.INSTANCE and checks member visibility, static flags,
 * metadata annotations and parameters.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mp.metamodel.codesync.CompilationUnitSyncer;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

class AsCodeIntoModelTest {

	@Test
	void asSourcesAreReadIntoTheModel(@TempDir File dir) throws Exception {
		// the AS extensions are emptied strings, so every file of the folder is read as AS
		File p = new File(dir, "p");
		p.mkdirs();
		// Shape is an interface in package p that declares one function, area.
		Files.writeString(new File(p, "Shape.as").toPath(), "package p {\n\tpublic interface Shape {\n\t\tfunction area():Number;\n\t}\n}\n");
		// Circle carries [Bindable] metadata, implements Shape, and has one var and one function.
		Files.writeString(new File(p, "Circle.as").toPath(), "package p {\n\t[Bindable]\n\tpublic class Circle implements Shape {\n\t\tprivate var radius:Number = 1;\n\t\tpublic function area():Number {\n\t\t\treturn 0;\n\t\t}\n\t}\n}\n");
		SyncContext c = new SyncContext();
		// The realization sync is handed to ClassSync so that the implements clause becomes an
		// interface realization.
		InterfaceRealizationCodeSync realizationSync = new InterfaceRealizationCodeSync(c, new StreamWriter(c));
		// Interfaces get a GeneralizationCodeSync in place of a realization sync, and the
		// composite's last argument is null.
		CompilationUnitSyncer<ValueHolder<?>> sync = new CompilationUnitSyncer<ValueHolder<?>>(c, new PackageSyncRoot(c), new ClassSyncComposite(c,
				new ClassSync(c, new PropertyCodeSync(c, new PropertyAdapter(c, new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)))),
						new OperationCodeSync(c, new OperationSyncHelper(c, new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)))),
						new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)), realizationSync),
				new InterfaceSync(c, new OperationCodeSync(c, new OperationSyncHelper(c, new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)))),
						new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)), new GeneralizationCodeSync(c, new NameSyncHelper(c))),
				null), "");
		Model model = UMLFactory.eINSTANCE.createModel();
		// resource(dir) gives the temporary folder as an IFolder, and package folder p becomes
		// nested package p.
		sync.syncUnits(model, (IFolder) resource(dir));

		Package pack = model.getNestedPackage("p");
		Class circle = (Class) pack.getOwnedType("Circle");
		Interface shape = (Interface) pack.getOwnedType("Shape");
		// The var becomes the first attribute, named radius and typed Number. area is the first
		// operation, and the Bindable metadata becomes the first annotation's source.
		assertEquals("radius Number area Bindable", circle.getOwnedAttributes().get(0).getName() + " " + circle.getOwnedAttributes().get(0).getType().getName()
				+ " " + circle.getOwnedOperations().get(0).getName() + " " + circle.getEAnnotations().get(0).getSource());
		// Circle's realization contract has the same name as the Shape interface read from the
		// other file.
		assertEquals(shape.getName(), circle.getInterfaceRealizations().get(0).getContract().getName());
		// The nested package is an instance of a class whose first implemented interface is
		// ASEnumeration.
		assertEquals(ASEnumeration.class, pack.getClass().getInterfaces()[0]);

		// For the second read, Shape.as is deleted and Circle is rewritten without the implements
		// clause and with its var named size.
		new File(p, "Shape.as").delete();
		Files.writeString(new File(p, "Circle.as").toPath(), "package p {\n\tpublic class Circle {\n\t\tprivate var size:Number = 1;\n\t}\n}\n");
		sync.syncUnits(model, (IFolder) resource(dir));
		// Shape is gone from the package, and the circle reference from the first read now shows
		// size as its first attribute, so the existing class object was updated in place.
		assertEquals("[Circle] size", pack.getOwnedTypes().stream().map(Type::getName).toList() + " " + circle.getOwnedAttributes().get(0).getName());
	}

	@Test
	void memberDetailsAndFieldsWithoutAValueAreReadIntoTheModel(@TempDir File dir) throws Exception {
		File zoo = new File(dir, "zoo");
		zoo.mkdirs();
		// Keeper has a public static const with a value, a [Bindable] protected var with no value,
		// an [Inspectable] public function with two parameters, and a private static function.
		Files.writeString(new File(zoo, "Keeper.as").toPath(), "package zoo {\n\tpublic class Keeper {\n\t\tpublic static const MAX_GRAMS:int = 500;\n\t\t[Bindable]\n\t\tprotected var pens:Array;\n"
				+ "\t\t[Inspectable]\n\t\tpublic function feed(food:String, grams:int):Boolean {\n\t\t\treturn true;\n\t\t}\n\t\tprivate static function clean():void {\n\t\t}\n\t}\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		// One model is paired with one folder, and false is passed as the last argument.
		CodeSyncAsPackage2.INSTANCE.synchronize(Collections.singletonList(model), Collections.singletonList((IFolder) resource(dir)), false);

		Class keeper = (Class) model.getNestedPackage("zoo").getOwnedType("Keeper");
		// Expected: MAX_GRAMS is public and static with no annotations, and pens is protected, not
		// static, and annotated Bindable.
		assertEquals("[MAX_GRAMS public true [], pens protected false [Bindable]]", keeper.getOwnedAttributes().stream()
				.map(a -> a.getName() + " " + a.getVisibility() + " " + a.isStatic() + " " + a.getEAnnotations().stream().map(EAnnotation::getSource).toList()).toList().toString());
		// Only IN parameters are listed, so a return parameter is left out. feed has food:String
		// and grams:int, and clean has none.
		assertEquals("[feed public false [Inspectable] [food String, grams int], clean private true [] []]", keeper.getOwnedOperations().stream()
				.map(o -> o.getName() + " " + o.getVisibility() + " " + o.isStatic() + " " + o.getEAnnotations().stream().map(EAnnotation::getSource).toList() + " "
						+ o.getOwnedParameters().stream().filter(p -> p.getDirection() == ParameterDirectionKind.IN_LITERAL).map(p -> p.getName() + " " + p.getType().getName()).toList())
				.toList().toString());
	}
}
