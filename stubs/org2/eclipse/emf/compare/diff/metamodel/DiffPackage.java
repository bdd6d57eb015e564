// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

import static org2.eclipse.emf.compare.match.metamodel.MatchPackage.createAttribute;
import static org2.eclipse.emf.compare.match.metamodel.MatchPackage.createClass;
import static org2.eclipse.emf.compare.match.metamodel.MatchPackage.createReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;

import org2.eclipse.emf.compare.match.metamodel.MatchPackage;

/**
 * The diff metamodel, built at run time.
 */
public final class DiffPackage {

	/**
	 * A plain EPackage built when the class loads and never put in EPackage.Registry, unlike EMF
	 * Compare's generated DiffPackage, which registers itself under its namespace URI.
	 */
	public static final EPackage eINSTANCE = MatchPackage.createPackage("diff");

	/**
	 * Only some of EMF Compare's diff classes exist here; attribute changes, left-target changes,
	 * moves and conflicts have no EClass in this stub.
	 */
	public static final EClass DIFF_MODEL = createClass(eINSTANCE, "DiffModel", false);

	public static final EClass DIFF_ELEMENT = createClass(eINSTANCE, "DiffElement", true);

	public static final EClass DIFF_GROUP = createClass(eINSTANCE, "DiffGroup", false, DIFF_ELEMENT);

	public static final EClass MODEL_ELEMENT_CHANGE_RIGHT_TARGET = createClass(eINSTANCE, "ModelElementChangeRightTarget", false, DIFF_ELEMENT);

	public static final EClass REFERENCE_CHANGE = createClass(eINSTANCE, "ReferenceChange", true, DIFF_ELEMENT);

	public static final EClass REFERENCE_CHANGE_RIGHT_TARGET = createClass(eINSTANCE, "ReferenceChangeRightTarget", false, REFERENCE_CHANGE);

	public static final EClass UPDATE_REFERENCE = createClass(eINSTANCE, "UpdateReference", false, REFERENCE_CHANGE);

	public static final EClass DIFF_RESOURCE_SET = createClass(eINSTANCE, "DiffResourceSet", false);

	public static final EClass COMPARISON_RESOURCE_SNAPSHOT = createClass(eINSTANCE, "ComparisonResourceSnapshot", false);

	public static final EClass COMPARISON_RESOURCE_SET_SNAPSHOT = createClass(eINSTANCE, "ComparisonResourceSetSnapshot", false);

	static {
		EClass object = EcorePackage.Literals.EOBJECT;
		createReference(DIFF_MODEL, "ownedElements", DIFF_ELEMENT, true, true);
		createAttribute(DIFF_ELEMENT, "remote", EcorePackage.Literals.EBOOLEAN);
		createReference(DIFF_GROUP, "subDiffElements", DIFF_ELEMENT, true, true);
		createReference(DIFF_GROUP, "rightParent", object, false, false);
		createReference(MODEL_ELEMENT_CHANGE_RIGHT_TARGET, "rightElement", object, false, false);
		createReference(MODEL_ELEMENT_CHANGE_RIGHT_TARGET, "leftParent", object, false, false);
		createReference(REFERENCE_CHANGE, "reference", EcorePackage.Literals.EREFERENCE, false, false);
		createReference(REFERENCE_CHANGE, "leftElement", object, false, false);
		createReference(REFERENCE_CHANGE, "rightElement", object, false, false);
		createReference(REFERENCE_CHANGE, "leftTarget", object, false, false);
		createReference(REFERENCE_CHANGE, "rightTarget", object, false, false);
		createReference(DIFF_RESOURCE_SET, "diffModels", DIFF_MODEL, true, true);
		createReference(COMPARISON_RESOURCE_SNAPSHOT, "diff", DIFF_MODEL, false, false);
		createReference(COMPARISON_RESOURCE_SNAPSHOT, "match", MatchPackage.MATCH_MODEL, false, false);
		createReference(COMPARISON_RESOURCE_SET_SNAPSHOT, "diffResourceSet", DIFF_RESOURCE_SET, false, false);
		createReference(COMPARISON_RESOURCE_SET_SNAPSHOT, "matchResourceSet", MatchPackage.MATCH_RESOURCE_SET, false, false);
	}

	private DiffPackage() {
	}
}
