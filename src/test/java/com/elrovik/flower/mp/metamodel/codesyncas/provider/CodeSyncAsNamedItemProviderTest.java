/*
 * Checks how CodeSyncAsNamedItemProvider handles a rename. A ChangeRecorder captures the name
 * change on an element inside package p. handleFeatureChange stores the old name in the
 * ChangeContext, and handleElementChange then reports at INFO severity. A later name starting with
 * a digit raises the context's diagnostics to ERROR.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mp.metamodel.codesyncas.ClassFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;

class CodeSyncAsNamedItemProviderTest {

	@Test
	void renameIsHandedToTheOwnerAndBadNamesAreReported() {
		Package owner = UMLFactory.eINSTANCE.createPackage();
		owner.setName("p");
		// The element comes from the metaclass at index CLASSIFIER_5 and is named A before
		// recording starts, so A is the old value.
		ClassFactory element = (ClassFactory) CodeSyncFactory.INSTANCE.create((EClass) CodeSyncAsPackage.eINSTANCE.getEClassifiers().get(CodeSyncAsPackage.CLASSIFIER_5));
		element.setName("A");
		owner.getPackagedElements().add(element);
		// The provider is the one the package's adapter factory supplies for IItemLabelProvider.
		CodeSyncAsNamedItemProvider provider = (CodeSyncAsNamedItemProvider) CodeSyncAsPackage2.INSTANCE.getAdapterFactory().adapt(element, IItemLabelProvider.class);

		ChangeRecorder recorder = new ChangeRecorder(owner);
		element.setName("B");
		ChangeDescription change = recorder.endRecording();
		// Only the name was changed while recording, so the element's first feature change is the
		// rename.
		FeatureChange nameChange = change.getObjectChanges().get(element).get(0);
		ChangeContext context = new ChangeContext(new CompoundCommand(), owner, change);
		provider.handleFeatureChange(context, element, nameChange);
		// After handling, the context holds the old name A under the element.
		assertEquals("A", context.get(element));
		// The element is passed as added and nothing as removed. The result is an INFO diagnostic,
		// not an error.
		provider.handleElementChange(context, owner, Collections.<EObject>singleton(element), Collections.<EObject>emptySet());
		assertEquals(Diagnostic.INFO, context.getDiagnostics().getSeverity());

		element.setName("1B");
		// The feature change is null here, yet the bad name 1B still raises the diagnostics to
		// ERROR.
		provider.handleFeatureChange(context, element, null);
		assertEquals(Diagnostic.ERROR, context.getDiagnostics().getSeverity());
	}
}
