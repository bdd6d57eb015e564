/*
 * Creates notation objects. init returns the factory already registered under the notation
 * namespace URI, or a new one otherwise. create chooses the implementation class from the
 * classifier ID of the requested EClass and then binds the new instance to that EClass. The typed
 * create methods pass the matching Literals class to create.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class NotationFactoryImpl extends EFactoryImpl implements NotationFactory {

	public static NotationFactory init() {
		// Reusing the registered factory means repeated init calls after registration share one
		// factory.
		NotationFactory theNotationFactory = (NotationFactory) EPackage.Registry.INSTANCE.getEFactory(NotationPackage.eNS_URI);
		if (theNotationFactory != null)
			return theNotationFactory;
		return new NotationFactoryImpl();
	}

	/**
	 * The instances are of the UML or Ecore classes their impl classes extend, given the
	 * notation class here.
	 */
	@Override
	public EObject create(EClass eClass) {
		InternalEObject result;
		// A requested class whose classifier ID matches a case gets that implementation, e.g. the
		// BOUNDS class (ID 8) yields a BoundsImpl.
		switch (eClass.getClassifierID()) {
		case NotationPackage.NODE:
			result = new NodeImpl();
			break;
		case NotationPackage.NOTE:
			result = new NoteImpl();
			break;
		case NotationPackage.EDGE:
			result = new EdgeImpl();
			break;
		case NotationPackage.LOCATED_EDGE:
			result = new LocatedEdgeImpl();
			break;
		case NotationPackage.DIAGRAM:
			result = new DiagramImpl();
			break;
		case NotationPackage.LOCATION:
			result = new LocationImpl();
			break;
		case NotationPackage.BOUNDS:
			result = new BoundsImpl();
			break;
		case NotationPackage.STYLE:
			result = new StyleImpl();
			break;
		// Any ID without a case, such as VIEW (1), ends here.
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
		// Recording the requested EClass makes eClass() on the new instance return it.
		result.eSetClass(eClass);
		return result;
	}

	public Node createNode() {
		return (Node) create(NotationPackage.Literals.NODE);
	}

	public Note createNote() {
		return (Note) create(NotationPackage.Literals.NOTE);
	}

	public Edge createEdge() {
		return (Edge) create(NotationPackage.Literals.EDGE);
	}

	public Location createLocation() {
		return (Location) create(NotationPackage.Literals.LOCATION);
	}

	public Bounds createBounds() {
		return (Bounds) create(NotationPackage.Literals.BOUNDS);
	}

}
