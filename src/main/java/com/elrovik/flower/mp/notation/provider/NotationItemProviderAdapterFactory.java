/*
 * Adapter factory that gives notation objects their edit item providers. Each of the three own
 * providers is created on the first request and then shared by all objects it serves. dispose
 * releases only those that were created, then the base factory's.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

public class NotationItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	protected DiagramItemProvider diagramItemProvider;

	protected NoteItemProvider noteItemProvider;

	protected ViewItemProvider viewItemProvider;

	/**
	 * Diagrams and notes have their own item providers, the other views share the view one; the
	 * other notation objects share the reflective one.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// Diagram and Note are tested before View, so where they are also views they get their own
		// provider and not the shared view one.
		if (target instanceof Diagram) {
			if (diagramItemProvider == null)
				diagramItemProvider = new DiagramItemProvider(this);
			return diagramItemProvider;
		}
		if (target instanceof Note) {
			if (noteItemProvider == null)
				noteItemProvider = new NoteItemProvider(this);
			return noteItemProvider;
		}
		if (target instanceof View) {
			if (viewItemProvider == null)
				viewItemProvider = new ViewItemProvider(this);
			return viewItemProvider;
		}
		return super.createAdapter(target);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// Answers true for the base factory's supported types, for the notation package itself and
		// for any object whose class belongs to that package.
		return supportedTypes.contains(type) || type == NotationPackage.eINSTANCE
				|| type instanceof EObject && ((EObject) type).eClass().getEPackage() == NotationPackage.eINSTANCE;
	}

	@Override
	public void dispose() {
		if (diagramItemProvider != null)
			diagramItemProvider.dispose();
		if (noteItemProvider != null)
			noteItemProvider.dispose();
		if (viewItemProvider != null)
			viewItemProvider.dispose();
		super.dispose();
	}
}
