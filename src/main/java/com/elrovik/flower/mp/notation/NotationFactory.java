/*
 * Creation API for notation objects; the shared instance comes from NotationFactoryImpl.init(),
 * which reuses a factory already registered for the notation URI.
 */
package com.elrovik.flower.mp.notation;

import com.elrovik.flower.mp.notation.impl.NotationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface NotationFactory extends EFactory {

	NotationFactory eINSTANCE = NotationFactoryImpl.init();

	Node createNode();

	Note createNote();

	Edge createEdge();

	Location createLocation();

	Bounds createBounds();

}
