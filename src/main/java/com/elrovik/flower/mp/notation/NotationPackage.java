/*
 * Declares the notation metamodel's EPackage API. It holds the namespace URI used for registry
 * lookups, the singleton built by NotationPackageImpl.init(), integer classifier IDs, and
 * accessors for the view, node, note, edge, located edge, diagram, location, bounds and style
 * classes and their features. The nested Literals interface caches those metaobjects as constants.
 * The implementation classes pass these constants to eGet and eSet instead of keeping fields.
 */
package com.elrovik.flower.mp.notation;

import com.elrovik.flower.mp.notation.impl.NotationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface NotationPackage extends EPackage {

	/**
	 * NotationFactoryImpl.init looks up a registered factory under this URI.
	 */
	String eNS_URI = "http://www.elrovik.com/flower/mp/notation/1.0";

	/**
	 * Set when the interface is first initialized; NotationFactory.eINSTANCE and every Literals
	 * constant depend on it.
	 */
	NotationPackage eINSTANCE = NotationPackageImpl.init();

	/**
	 * Classifier IDs that NotationFactoryImpl.create switches on. Each must equal
	 * getClassifierID() of the matching EClass, or the factory builds the wrong implementation or
	 * throws.
	 */
	int VIEW = 1;

	int NODE = 2;

	int NOTE = 3;

	int EDGE = 4;

	int LOCATED_EDGE = 5;

	int DIAGRAM = 6;

	int LOCATION = 7;

	int BOUNDS = 8;

	int STYLE = 9;

	/**
	 * Each accessor returns a metaobject of the loaded package; a name such as getView_Styles
	 * joins the owning class and the feature.
	 */
	EClass getView();

	EAttribute getView_ViewType();

	EReference getView_RefElement();

	EReference getView_PersistentChildren();

	EReference getView_TransientChildren();

	EReference getView_Styles();

	EReference getView_SourceEdges();

	EReference getView_TargetEdges();

	EAttribute getView_ViewDetails();

	EAttribute getView_TransientChild();

	EAttribute getView_WasTransientChild();

	EClass getNode();

	EReference getNode_LayoutConstraint();

	EClass getNote();

	EClass getEdge();

	EReference getEdge_Source();

	EReference getEdge_Target();

	EReference getEdge_Bendpoints();

	EClass getLocatedEdge();

	EReference getLocatedEdge_LocationConstraint();

	EClass getDiagram();

	EReference getDiagram_PersistentEdges();

	EReference getDiagram_NewElementsPackage();

	EAttribute getDiagram_ShowNewElementsDialog();

	EClass getLocation();

	EAttribute getLocation_X();

	EAttribute getLocation_Y();

	EClass getBounds();

	EAttribute getBounds_Width();

	EAttribute getBounds_Height();

	EClass getStyle();

	EAttribute getStyle_Name();

	EAttribute getStyle_ViewType();

	EAttribute getStyle_WrappedValue();

	/**
	 * These constants are evaluated when Literals is first accessed, by reading eINSTANCE, so the
	 * package must already be usable at that point.
	 */
	interface Literals {

		EClass VIEW = eINSTANCE.getView();

		EAttribute VIEW__VIEW_TYPE = eINSTANCE.getView_ViewType();

		EReference VIEW__REF_ELEMENT = eINSTANCE.getView_RefElement();

		EReference VIEW__PERSISTENT_CHILDREN = eINSTANCE.getView_PersistentChildren();

		EReference VIEW__TRANSIENT_CHILDREN = eINSTANCE.getView_TransientChildren();

		EReference VIEW__STYLES = eINSTANCE.getView_Styles();

		EAttribute VIEW__VIEW_DETAILS = eINSTANCE.getView_ViewDetails();

		EAttribute VIEW__TRANSIENT_CHILD = eINSTANCE.getView_TransientChild();

		EAttribute VIEW__WAS_TRANSIENT_CHILD = eINSTANCE.getView_WasTransientChild();

		EClass NODE = eINSTANCE.getNode();

		EReference NODE__LAYOUT_CONSTRAINT = eINSTANCE.getNode_LayoutConstraint();

		EClass NOTE = eINSTANCE.getNote();

		EClass EDGE = eINSTANCE.getEdge();

		EReference EDGE__SOURCE = eINSTANCE.getEdge_Source();

		EReference EDGE__TARGET = eINSTANCE.getEdge_Target();

		EReference EDGE__BENDPOINTS = eINSTANCE.getEdge_Bendpoints();

		EClass LOCATED_EDGE = eINSTANCE.getLocatedEdge();

		EReference LOCATED_EDGE__LOCATION_CONSTRAINT = eINSTANCE.getLocatedEdge_LocationConstraint();

		EClass DIAGRAM = eINSTANCE.getDiagram();

		EReference DIAGRAM__PERSISTENT_EDGES = eINSTANCE.getDiagram_PersistentEdges();

		EReference DIAGRAM__NEW_ELEMENTS_PACKAGE = eINSTANCE.getDiagram_NewElementsPackage();

		EAttribute DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG = eINSTANCE.getDiagram_ShowNewElementsDialog();

		EClass LOCATION = eINSTANCE.getLocation();

		EAttribute LOCATION__X = eINSTANCE.getLocation_X();

		EAttribute LOCATION__Y = eINSTANCE.getLocation_Y();

		EClass BOUNDS = eINSTANCE.getBounds();

		EAttribute BOUNDS__WIDTH = eINSTANCE.getBounds_Width();

		EAttribute BOUNDS__HEIGHT = eINSTANCE.getBounds_Height();

		EClass STYLE = eINSTANCE.getStyle();

		EAttribute STYLE__NAME = eINSTANCE.getStyle_Name();

		EAttribute STYLE__VIEW_TYPE = eINSTANCE.getStyle_ViewType();

		EAttribute STYLE__WRAPPED_VALUE = eINSTANCE.getStyle_WrappedValue();

	}

}
