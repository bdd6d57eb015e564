/*
 * Checks the Java code sync entry point end to end. A source file in a temporary folder is read
 * into a fresh UML model. An operation is then added to the model, flagged as changed, and written
 * back into the file by a second synchronize call. A separate check formats an operation that has
 * no return type.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodeSyncJavaPackage2Test {

	@Test
	void synchronizeRunsBothJavaPassesOnTheSourceFolder(@TempDir File dir) throws Exception {
		JavaCodeSyncTest.write(dir, "A.java", "class A {\n\tint x;\n}\n");
		Model model = UMLFactory.eINSTANCE.createModel();
		List<IFolder> folders = List.of((IFolder) resource(dir));
		// The model starts empty, so class A and field x can only come from A.java in the folder.
		CodeSyncJavaPackage2.INSTANCE.synchronize(List.of(model), folders, false);
		Class a = (Class) model.getOwnedType("A");
		assertNotNull(a.getOwnedAttribute("x", null));

		Operation m = CodeSyncJavaFactory.INSTANCE.createClassSync2();
		m.setName("m");
		a.getOwnedOperations().add(m);
		// changed records a pending name edit on m; the second synchronize call is expected to
		// turn it into a void m() method in A.java.
		JavaCodeSyncTest.changed(m, "name");
		CodeSyncJavaPackage2.INSTANCE.synchronize(List.of(model), folders, false);
		assertTrue(JavaCodeSyncTest.read(dir, "A.java").contains("void m()"));
	}

	@Test
	void anOperationWithoutReturnTypeIsFormatted() {
		Operation constructor = UMLFactory.eINSTANCE.createOperation();
		constructor.setName("A");
		// An operation named like its class with no return type stands for a constructor;
		// formatting must still include the name.
		assertTrue(new OperationSignatureFormatter().format(constructor).contains("A"));
	}
}
