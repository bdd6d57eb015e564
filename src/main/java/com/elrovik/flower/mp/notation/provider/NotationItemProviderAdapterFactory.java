package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

public class NotationItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	protected DiagramItemProvider diagramItemProvider;

	protected NoteItemProvider noteItemProvider;

	/**
	 * Diagrams and notes have their own item providers; the other notation objects share the
	 * reflective one.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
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
		return super.createAdapter(target);
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || type == NotationPackage.eINSTANCE
				|| type instanceof EObject && ((EObject) type).eClass().getEPackage() == NotationPackage.eINSTANCE;
	}

	@Override
	public void dispose() {
		if (diagramItemProvider != null)
			diagramItemProvider.dispose();
		if (noteItemProvider != null)
			noteItemProvider.dispose();
		super.dispose();
	}
}
