package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementHolder;
import com.elrovik.flower.mp.ied.ElementPayload;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncCommandUtil {

	/**
	 * An element that has a declaration in the code is marked, so that the next run removes the
	 * declaration; any other element is deleted from the model.
	 */
	public static Command createDeleteCommand(EditingDomain domain, CommandParameter parameter) {
		CompoundCommand command = new CompoundCommand();
		List<Object> deleted = new ArrayList<Object>();
		for (Object object : parameter.getCollection()) {
			if (object instanceof CodeSyncElement && ((CodeSyncElement) object).getData() != null)
				command.append(new SetCommand(domain, (EObject) object, CodeSyncFeatures.BOOLEAN_FEATURE_E, Boolean.TRUE));
			else
				deleted.add(object);
		}
		if (!deleted.isEmpty())
			command.append(new DeleteCommand(domain, deleted));
		return command.unwrap();
	}

	/**
	 * @return whether the element has a declaration in the code
	 */
	public static boolean isInCodeSync(CodeSyncElement element) {
		return element.getData() != null;
	}

	/**
	 * The names of the packages below the code sync root that hold the element, the outermost
	 * first, and its own name.
	 */
	public static List<String> getPath(NamedElement element) {
		List<String> path = new ArrayList<String>();
		path.add(element.getName());
		for (EObject container = element.eContainer(); container instanceof NamedElement && !(container instanceof CodeSyncNodeType); container = container.eContainer())
			path.add(0, ((NamedElement) container).getName());
		return path;
	}

	public static ComposedImage composeImage(CodeSyncElement element, Object baseImage, ItemProviderAdapter provider) {
		return new ComposedImage(Collections.singletonList(baseImage));
	}

	/**
	 * A change of the tracked flag of an element is recorded for its owner, whose handler checks
	 * its children again.
	 */
	public static void handleTrackedFeatureChange(ChangeContext context, EObject element) {
		EObject owner = element.eContainer();
		EditingContext editingContext = owner == null ? null : EditingContext.forElement(owner);
		if (editingContext == null)
			return;
		ChangeHandler handler = (ChangeHandler) editingContext.getAdapterFactory().adapt(owner, ChangeHandler.class);
		if (handler != null)
			context.getTracker().addRelation(owner, handler, element);
	}

	/**
	 * An element marked for removal from the code is left alone.
	 */
	public static boolean isIgnored(EObject element) {
		return element instanceof CodeSyncElement && ((CodeSyncElement) element).isMarked();
	}

	/**
	 * A rename is handed to the owner as a change of its children: the old name, taken from the
	 * original state, is kept in the context for the element.
	 * 
	 * @return whether the change was handed over
	 */
	public static boolean handleFeatureChange(ChangeHandler handler, EObject element, ChangeContext context, EStructuralFeature feature) {
		ChangeDescription originalState = context.getOriginalState();
		if (!UMLPackage.eINSTANCE.getNamedElement_Name().equals(feature) || originalState == null || !originalState.getObjectChanges().containsKey(element))
			return false;
		for (FeatureChange change : originalState.getObjectChanges().get(element)) {
			if (feature.equals(change.getFeature())) {
				context.put(element, change.getValue());
				handleTrackedFeatureChange(context, element);
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the element of the target model that the root stands for
	 */
	public static ElementPayload createPayload(AdapterFactory adapterFactory, EObject root) {
		Object holder = root == null ? null : adapterFactory.adapt(root, ElementHolder.class);
		return holder instanceof ElementHolder ? ((ElementHolder) holder).getItem() : null;
	}

	public static String getElementId(Element element) {
		return ((NamedElement) element).getQualifiedName();
	}

	/**
	 * @return the id a removed element had under its owner
	 */
	public static String computeSequence(EObject element, ChangeDescription originalState, Element owner) {
		return ((NamedElement) owner).getQualifiedName() + NamedElement.SEPARATOR + ((NamedElement) element).getName();
	}

	/**
	 * Reports the change of the element's id in the code in the context's diagnostics.
	 */
	public static void synchronizeElement(EObject element, ChangeContext context, String oldId, String newId, String source, String message) {
		if (oldId != null && oldId.equals(newId))
			return;
		((DiagnosticChain) context.getDiagnostics()).add(ClassMetamodelUpdater.createDiagnostic(source, message, 0, Diagnostic.INFO, element));
	}
}
