/*
 * Decides a selection property test: the receiver becomes a collection, and each UML element whose
 * editing context is an AdapterProvider is stored as a pair of its file and itself in the shared
 * static registry, which stays readable after the test returns.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mediaprovider.EditingContext;

/**
 * Tests whether the selected elements belong to open model files; collects them, with their
 * files, in {@link #registry}.
 */
public class ActionPropertyTester extends PropertyTester {

	public static final String PROPERTY = ActionPropertyTester.class.getSimpleName();

	public static ActionRegistry registry = new ActionRegistry();

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Cleared first, so the registry holds only the pairs of the latest test; the property
		// name, args and expected value are never consulted.
		registry.reset();
		// A structured selection is read as its list, a collection is used as is, and any other
		// receiver becomes a one-element list.
		Collection<?> selected = receiver instanceof IStructuredSelection ? ((IStructuredSelection) receiver).toList()
				: receiver instanceof Collection ? (Collection<?>) receiver : Collections.singletonList(receiver);
		for (Object object : selected) {
			if (object instanceof Element && EditingContext.getEditingContext(object) instanceof AdapterProvider) {
				AdapterProvider provider = (AdapterProvider) EditingContext.getEditingContext(object);
				ActionRegistry.getEntries(registry).add(new Object[] { provider.getFile(), object });
			}
		}
		// True when at least one element qualified.
		return !ActionRegistry.getEntries(registry).isEmpty();
	}
}
