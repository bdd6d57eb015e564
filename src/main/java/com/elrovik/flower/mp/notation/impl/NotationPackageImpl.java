/*
 * Builds the notation EPackage once by loading its serialized Ecore model, then serves its classes
 * and features by position. init creates the package, loads and adjusts its classifiers, freezes
 * it and puts it in the global EPackage registry; later calls read it back from that registry.
 * Each getter picks a classifier by its ID constant and a feature by its index within that class,
 * so both must match the order in the loaded model.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mediaprovider.LoadedPackageImpl;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import org.eclipse.uml2.uml.UMLPackage;

/**
 * The package is loaded from the serialized model next to this class.
 */
public class NotationPackageImpl extends LoadedPackageImpl implements NotationPackage {

	/**
	 * Model resource name that init hands to loadPackage, read from the new instance right after
	 * construction.
	 */
	protected String packageFilename = "notation.ecore";

	/**
	 * Static, so the package is built once per class loader; once set, init goes to the registry
	 * instead.
	 */
	private static boolean isInited = false;

	private NotationPackageImpl() {
		// Only the namespace URI and factory are handed to the loading base class here; the model
		// content is loaded later, in init.
		super(eNS_URI, NotationFactory.eINSTANCE);
	}

	public static NotationPackage init() {
		// After the first call the instance comes from the global registry under eNS_URI, where
		// the first call put it at its end.
		if (isInited)
			return (NotationPackage) EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI);
		NotationPackageImpl theNotationPackage = new NotationPackageImpl();
		// The flag is raised before loading and registering, so it is already set while the model
		// is being read.
		isInited = true;
		// Touching UMLPackage.eINSTANCE makes the UML package be created and registered before the
		// notation model is loaded.
		UMLPackage.eINSTANCE.eClass();
		theNotationPackage.loadPackage(theNotationPackage.packageFilename);
		// Classifiers are adjusted after loading and before freeze, which comes after every change
		// to the model.
		theNotationPackage.fixEClassifiers();
		theNotationPackage.freeze();
		// Registration comes last, so the registry gets the package only once it is loaded and
		// frozen.
		EPackage.Registry.INSTANCE.put(NotationPackage.eNS_URI, theNotationPackage);
		return theNotationPackage;
	}

	/**
	 * classifierID is a position in getEClassifiers, so an ID constant must equal the class's
	 * index in the loaded model; an index past the end throws IndexOutOfBoundsException.
	 */
	private EClass getEClass(int classifierID) {
		return (EClass) getEClassifiers().get(classifierID);
	}

	/**
	 * The index counts the class's own structural features, attributes and references together; if
	 * the feature at that index is a reference, the cast throws ClassCastException.
	 */
	private EAttribute getEAttribute(int classifierID, int index) {
		return (EAttribute) getEClass(classifierID).getEStructuralFeatures().get(index);
	}

	private EReference getEReference(int classifierID, int index) {
		return (EReference) getEClass(classifierID).getEStructuralFeatures().get(index);
	}

	public EClass getView() {
		return getEClass(VIEW);
	}

	public EAttribute getView_ViewType() {
		return getEAttribute(VIEW, 0);
	}

	public EReference getView_RefElement() {
		return getEReference(VIEW, 1);
	}

	public EReference getView_PersistentChildren() {
		return getEReference(VIEW, 2);
	}

	public EReference getView_TransientChildren() {
		return getEReference(VIEW, 3);
	}

	public EReference getView_Styles() {
		return getEReference(VIEW, 4);
	}

	public EReference getView_SourceEdges() {
		return getEReference(VIEW, 5);
	}

	public EReference getView_TargetEdges() {
		return getEReference(VIEW, 6);
	}

	public EAttribute getView_ViewDetails() {
		return getEAttribute(VIEW, 7);
	}

	public EAttribute getView_TransientChild() {
		return getEAttribute(VIEW, 8);
	}

	public EAttribute getView_WasTransientChild() {
		return getEAttribute(VIEW, 9);
	}

	public EClass getNode() {
		return getEClass(NODE);
	}

	/**
	 * Each class counts from 0 over its own features only, since getEStructuralFeatures leaves out
	 * inherited ones, so layoutConstraint is Node's first own feature.
	 */
	public EReference getNode_LayoutConstraint() {
		return getEReference(NODE, 0);
	}

	public EClass getNote() {
		return getEClass(NOTE);
	}

	public EClass getEdge() {
		return getEClass(EDGE);
	}

	public EReference getEdge_Source() {
		return getEReference(EDGE, 0);
	}

	public EReference getEdge_Target() {
		return getEReference(EDGE, 1);
	}

	public EReference getEdge_Bendpoints() {
		return getEReference(EDGE, 2);
	}

	public EClass getLocatedEdge() {
		return getEClass(LOCATED_EDGE);
	}

	public EReference getLocatedEdge_LocationConstraint() {
		return getEReference(LOCATED_EDGE, 0);
	}

	public EClass getDiagram() {
		return getEClass(DIAGRAM);
	}

	public EReference getDiagram_PersistentEdges() {
		return getEReference(DIAGRAM, 0);
	}

	public EReference getDiagram_NewElementsPackage() {
		return getEReference(DIAGRAM, 1);
	}

	public EAttribute getDiagram_ShowNewElementsDialog() {
		return getEAttribute(DIAGRAM, 2);
	}

	public EClass getLocation() {
		return getEClass(LOCATION);
	}

	public EAttribute getLocation_X() {
		return getEAttribute(LOCATION, 0);
	}

	public EAttribute getLocation_Y() {
		return getEAttribute(LOCATION, 1);
	}

	public EClass getBounds() {
		return getEClass(BOUNDS);
	}

	public EAttribute getBounds_Width() {
		return getEAttribute(BOUNDS, 0);
	}

	public EAttribute getBounds_Height() {
		return getEAttribute(BOUNDS, 1);
	}

	public EClass getStyle() {
		return getEClass(STYLE);
	}

	public EAttribute getStyle_Name() {
		return getEAttribute(STYLE, 0);
	}

	public EAttribute getStyle_ViewType() {
		return getEAttribute(STYLE, 1);
	}

	public EAttribute getStyle_WrappedValue() {
		return getEAttribute(STYLE, 2);
	}
}
