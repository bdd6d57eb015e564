// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The match metamodel, built at run time.
 */
public final class MatchPackage {

	/**
	 * Not registered in EPackage.Registry, unlike EMF Compare's generated MatchPackage.
	 */
	public static final EPackage eINSTANCE = createPackage("match");

	/**
	 * MatchModel gets no ancestor roots and no Match3Elements class exists, so unlike EMF Compare
	 * only two-way matches can be held.
	 */
	public static final EClass MATCH_MODEL = createClass(eINSTANCE, "MatchModel", false);

	public static final EClass MATCH2_ELEMENTS = createClass(eINSTANCE, "Match2Elements", false);

	public static final EClass UNMATCH_ELEMENT = createClass(eINSTANCE, "UnmatchElement", false);

	public static final EClass MATCH_RESOURCE_SET = createClass(eINSTANCE, "MatchResourceSet", false);

	static {
		EClass object = EcorePackage.Literals.EOBJECT;
		createReference(MATCH_MODEL, "leftRoots", object, true, false);
		createReference(MATCH_MODEL, "rightRoots", object, true, false);
		createReference(MATCH_MODEL, "matchedElements", MATCH2_ELEMENTS, true, true);
		createReference(MATCH_MODEL, "unmatchedElements", UNMATCH_ELEMENT, true, true);
		createReference(MATCH2_ELEMENTS, "leftElement", object, false, false);
		createReference(MATCH2_ELEMENTS, "rightElement", object, false, false);
		createReference(MATCH2_ELEMENTS, "subMatchElements", MATCH2_ELEMENTS, true, true);
		createReference(UNMATCH_ELEMENT, "element", object, false, false);
		createAttribute(UNMATCH_ELEMENT, "remote", EcorePackage.Literals.EBOOLEAN);
		createReference(MATCH_RESOURCE_SET, "matchModels", MATCH_MODEL, true, true);
	}

	private MatchPackage() {
	}

	public static EPackage createPackage(String name) {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName(name);
		ePackage.setNsPrefix(name);
		// The namespace URI is built from the Java package, e.g.
		// org2.eclipse.emf.compare.match.metamodel/diff, not EMF Compare's own URI.
		ePackage.setNsURI(MatchPackage.class.getPackage().getName() + '/' + name);
		return ePackage;
	}

	public static EClass createClass(EPackage ePackage, String name, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		ePackage.getEClassifiers().add(eClass);
		return eClass;
	}

	public static void createReference(EClass owner, String name, EClass type, boolean many, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? EStructuralFeature.UNBOUNDED_MULTIPLICITY : 1);
		reference.setContainment(containment);
		reference.setResolveProxies(!containment);
		owner.getEStructuralFeatures().add(reference);
	}

	public static void createAttribute(EClass owner, String name, EClassifier type) {
		EStructuralFeature attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
	}
}
