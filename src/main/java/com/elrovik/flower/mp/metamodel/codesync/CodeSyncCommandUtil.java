package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mediaprovider.EditingContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.NamedElement;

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
			context.getTracker().track(owner, handler, element);
	}
}
