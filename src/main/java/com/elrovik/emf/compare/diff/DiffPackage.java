/*
 * Builds the diff metamodel in static initializers that run on first use of this class: the
 * package object, then the five classes, then the two references, and then the static block names
 * the package, installs its factory and registers it. Declaration order matters because each step
 * adds to what the step before it created.
 */
package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The diff metamodel of the compare views, built at run time: a difference names the
 * element it is about, a group contains the differences found under its element.
 */
public final class DiffPackage {

	/**
	 * Must come first, because every createClass call adds its class to this package.
	 */
	public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();

	/**
	 * Declared before its subclasses, which name it as their supertype.
	 */
	public static final EClass DIFF_ELEMENT = createClass("DiffElement", true, null);

	public static final EClass DIFF_GROUP = createClass("DiffGroup", false, DIFF_ELEMENT);

	public static final EClass DIFF_NODE = createClass("DiffNode", false, DIFF_ELEMENT);

	public static final EClass ELEMENT_DIFF = createClass("ElementDiff", false, DIFF_ELEMENT);

	public static final EClass CHANGE_DIFF = createClass("ChangeDiff", false, DIFF_ELEMENT);

	/**
	 * A single-valued, proxy-resolving link to any object: the element a difference is about.
	 */
	public static final EReference DIFF_ELEMENT__ELEMENT = createReference(DIFF_ELEMENT, "element", EcorePackage.Literals.EOBJECT, false);

	public static final EReference DIFF_GROUP__CHILDREN = createReference(DIFF_GROUP, "children", DIFF_ELEMENT, true);

	static {
		eINSTANCE.setName("diff");
		eINSTANCE.setNsPrefix("diff");
		eINSTANCE.setNsURI(DiffPackage.class.getPackage().getName());
		eINSTANCE.setEFactoryInstance(new DiffFactory());
		// Lets the package be found by its namespace URI, which is the Java package name.
		EPackage.Registry.INSTANCE.put(eINSTANCE.getNsURI(), eINSTANCE);
	}

	private DiffPackage() {
	}

	private static EClass createClass(String name, boolean isAbstract, EClass superType) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		if (superType != null) {
			eClass.getESuperTypes().add(superType);
		}
		eINSTANCE.getEClassifiers().add(eClass);
		return eClass;
	}

	private static EReference createReference(EClass owner, String name, EClass type, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		// Containment gives an unbounded list without proxy resolution; otherwise the reference
		// holds one value and resolves proxies, as element does.
		reference.setUpperBound(containment ? EStructuralFeature.UNBOUNDED_MULTIPLICITY : 1);
		reference.setContainment(containment);
		reference.setResolveProxies(!containment);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}
}
