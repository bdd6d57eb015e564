/*
 * Reads a parsed ActionScript interface into a UML Interface through InterfaceSync. This covers
 * its name, visibility, an operation with its return type, and a metadata tag as an annotation. A
 * second test turns on the static AbstractElementSync.checkFlag and checks that two syncers give
 * no key for a null element.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;

import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

import unnamed.StreamWriter;

class InterfaceSyncTest {

	@Test
	void readsInterfaceIntoModel() throws Exception {
		SyncContext context = new SyncContext();
		InterfaceSync sync = new InterfaceSync(context,
				new OperationCodeSync(context, new OperationSyncHelper(context, new EAnnotationCodeSync(context, new AnnotationSyncHelper(context)))),
				new EAnnotationCodeSync(context, new AnnotationSyncHelper(context)),
				new GeneralizationCodeSync(context, new NameSyncHelper(context)));
		// This parser comes from the unnamed package, not the same-named class used later with a
		// context. The parsed unit is wrapped in a ValueHolder with null for the other two
		// arguments.
		ValueHolder<Object> unit = new ValueHolder<Object>(null, new StreamWriter().parseFile(new StringReader(
				"package a {\n\t[Meta]\n\tpublic interface I {\n\t\tfunction f():String;\n\t}\n}\n")), null);
		Interface type = UMLFactory.eINSTANCE.createInterface();
		sync.synchronize(type, unit);
		// The Meta tag above the interface becomes its first annotation, and the operation's
		// String return type is resolved to a type named String.
		assertEquals("I public f String Meta", type.getName() + " " + type.getVisibility() + " " + type.getOwnedOperations().get(0).getName()
				+ " " + type.getOwnedOperations().get(0).getType().getName() + " " + type.getEAnnotations().get(0).getSource());
	}

	@Test
	void nullRealizationOrGeneralizationHasNoKeyUnderTheCheckFlag() throws Exception {
		SyncContext context = new SyncContext();
		// checkFlag is static, so it is reset in the finally block to keep it from leaking into
		// other tests.
		AbstractElementSync.checkFlag = true;
		try {
			assertNull(new InterfaceRealizationCodeSync(context, new com.elrovik.flower.mp.metamodel.codesyncas.StreamWriter(context)).getObjectKey(null));
			assertNull(new GeneralizationCodeSync(context, new NameSyncHelper(context)).getObjectKey(null));
		} finally {
			AbstractElementSync.checkFlag = false;
		}
	}
}
