/*
 * Dispatches an EMF object to typed callback methods, choosing a chain of callbacks from the
 * object's class. The public doSwitch takes the object's EClass. Classes contained in modelPackage
 * go straight to a switch on classifier ID. Other classes climb their first-supertype chain until
 * one is in modelPackage or none is left. For each ID the most specific callback runs first, then
 * ever more general ones while the result is null, ending in defaultCase; every callback here
 * returns null, so subclasses override only what they need. All instances share the static
 * modelPackage and switchingFlag: a set flag cuts dispatch short, and
 * JavaSyncState.flipSwitchingFlag can invert the flag at the end of EClass dispatch.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncItem;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDataType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.SyncStructuralFeature;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;

import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.StructuralFeature;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;

/**
 * T is the result type of every callback; a null result means not handled, so the chain moves on
 * to the next, more general callback.
 */
public class JavaCodeSyncSwitch<T> {
	/**
	 * Static, so every switch instance compares against the same package. It is filled by the
	 * first constructor that runs while switchingFlag is clear, and stays null if every
	 * constructor runs with the flag set. doSwitch compares it with eClass.eContainer() by
	 * identity.
	 */
	protected static CodeSyncJavaPackage modelPackage;
	/**
	 * Public, static and mutable, so any code can change dispatch for all instances. Each doSwitch
	 * overload copies it into a local on entry, so a change made during a call does not alter that
	 * call's own checks.
	 */
	public static boolean switchingFlag;

	public JavaCodeSyncSwitch() {
		// Assigns the package only once, and only when the flag is clear at construction; later
		// constructors leave an existing value as it is.
		if (!switchingFlag && modelPackage == null) {
			modelPackage = CodeSyncJavaPackage.eINSTANCE;
		}
	}

	/**
	 * Uses the object's own EClass as the starting point for dispatch; a null object throws
	 * NullPointerException from eClass().
	 */
	public T doSwitch(EObject object) {
		return doSwitch(object.eClass(), object);
	}

	/**
	 * Resolves the result by EClass: jumps to the ID switch when the class belongs to
	 * modelPackage, otherwise walks up the first supertype, and falls back to defaultCase when the
	 * flag is set or no supertype is left. Only the paths that leave through the bottom of this
	 * method can flip the flag.
	 */
	protected T doSwitch(EClass eClass, EObject object) {
		// The local copy keeps this call's view of the flag fixed while the recursion below and
		// the flip at the end change the static field.
		boolean switchingFlag = JavaCodeSyncSwitch.switchingFlag;
		// Classifier IDs only identify classes of this one package, so the ID switch is used only
		// when the class is contained in modelPackage. That branch returns at once and never
		// reaches the flip below.
		if (!switchingFlag && eClass.eContainer() == modelPackage) {
			return doSwitch(eClass.getClassifierID(), object);
		}
		// Only the first entry of this list is used below; any later supertypes are never visited.
		List<EClass> eSuperTypes = eClass.getESuperTypes();
		Object result;
		if (switchingFlag) {
			// With the flag set, no supertype is walked and no typed callback runs; the object
			// goes straight to defaultCase.
			result = defaultCase(object);
		} else if (eSuperTypes.isEmpty()) {
			result = defaultCase(object);
		} else {
			// Recursion follows only the first supertype. Example: a class outside the package
			// with supertypes [Y, JavaSync], where Y has no supertypes and is outside the package,
			// ends in defaultCase and never reaches the JavaSync callbacks.
			result = doSwitch(eSuperTypes.get(0), object);
		}
		// the shared state flag inverts the switching flag for later calls
		if (JavaSyncState.flipSwitchingFlag) {
			// Writes the negation of the value seen on entry, not of the current field. Example:
			// flag false on entry with two levels of recursion; the inner level writes true and
			// the outer level writes true again, so the net effect is one inversion. With the flag
			// set on entry, defaultCase runs and the flag becomes false, so the next call
			// dispatches normally.
			JavaCodeSyncSwitch.switchingFlag = !switchingFlag;
		}
		// Unchecked cast; result already comes from a T-returning call, so the cast only restores
		// the static type.
		return (T) result;
	}

	/**
	 * Runs the chain of callbacks for one classifier ID. It neither checks modelPackage nor
	 * changes the flag. The object must implement the interface matching the ID, or the cast in
	 * that case throws ClassCastException.
	 */
	protected T doSwitch(int classifierID, EObject object) {
		// The flag is read once, so a callback that changes the static field mid-chain does not
		// alter the rest of this chain.
		boolean switchingFlag = JavaCodeSyncSwitch.switchingFlag;
		Object switchResult;
		switch (classifierID) {
		// This chain is the only one that never calls caseSyncBase.
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_E: {
			JavaSyncMarkerE javaSyncMarkerE = (JavaSyncMarkerE) object;
			// The first callback of each chain runs whatever the flag holds; with the flag set it
			// is the only one.
			T result = caseJavaSyncMarkerE(javaSyncMarkerE);
			// Each later step runs only while the flag is clear and nothing non-null has been
			// found, so the first non-null result wins and the remaining callbacks are skipped.
			if (!switchingFlag && result == null) {
				result = caseSyncElementRef(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = casePackage(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSyncMarkerE);
			}
			if (!switchingFlag && result == null) {
				// defaultCase is reached only when the flag is clear; with the flag set, a null
				// from the first callback is returned as null.
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_B: {
			JavaSyncMarkerB javaSyncMarkerB = (JavaSyncMarkerB) object;
			// Both this chain and the next pass through caseSyncPackageRef and casePackage, so an
			// override of either affects both IDs.
			T result = caseSyncModel(javaSyncMarkerB);
			if (!switchingFlag && result == null) {
				result = caseSyncModelRef(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncPackageRef(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = casePackage(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSyncMarkerB);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_C: {
			JavaSyncMarkerC javaSyncMarkerC = (JavaSyncMarkerC) object;
			T result = caseSyncPackage(javaSyncMarkerC);
			if (!switchingFlag && result == null) {
				result = caseSyncPackageRef(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = casePackage(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSyncMarkerC);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SYNC: {
			JavaSync javaSync = (JavaSync) object;
			// Longest chain here, with eighteen callbacks before defaultCase. caseSyncBase comes
			// before caseStructuredClassifier and caseClassifier, so a non-null caseSyncBase hides
			// every later callback for this ID.
			T result = caseSyncClass(javaSync);
			if (!switchingFlag && result == null) {
				result = caseSyncClassRef(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseClass(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncEncapsulatedClassifier(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseEncapsulatedClassifier(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseBehavioredClassifier(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseStructuredClassifier(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseClassifier(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseRedefinableElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseType(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSync);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_CODE_SYNC_ELEMENT: {
			JavaCodeSyncElement javaCodeSyncElement = (JavaCodeSyncElement) object;
			// Shares caseSyncEncapsulatedClassifier with the JAVA_SYNC chain, but has no
			// caseStructuredClassifier or caseBehavioredClassifier step.
			T result = caseSyncInterface(javaCodeSyncElement);
			if (!switchingFlag && result == null) {
				result = caseSyncInterfaceRef(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseInterface(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncEncapsulatedClassifier(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseClassifier(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseRedefinableElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseType(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaCodeSyncElement);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SUBTYPE_MARKER: {
			JavaSubtypeMarker javaSubtypeMarker = (JavaSubtypeMarker) object;
			// The data type chain drops to caseSyncBase right after caseDataType and before the
			// general classifier callbacks.
			T result = caseSyncDataType(javaSubtypeMarker);
			if (!switchingFlag && result == null) {
				result = caseSyncDataTypeRef(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseDataType(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseClassifier(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseRedefinableElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseType(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSubtypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.CLASS_SYNC2: {
			ClassSync2 classSync2 = (ClassSync2) object;
			// In this chain caseParameterableElement and caseTemplateableElement run before
			// caseSyncBase, unlike the classifier chains, where they come after it.
			T result = caseSyncOperation(classSync2);
			if (!switchingFlag && result == null) {
				result = caseSyncOperationDef(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseOperation(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncFeatureRef(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncOperationRef(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseBehavioralFeature(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseTemplateableElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseNamespace(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseFeature(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseRedefinableElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(classSync2);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_CODE_SYNC_ITEM: {
			JavaCodeSyncItem javaCodeSyncItem = (JavaCodeSyncItem) object;
			// Passes through caseSyncFeatureRef and caseSyncOperationRef, which the CLASS_SYNC2
			// chain also uses, so an override of either changes results for both IDs.
			T result = caseSyncProperty(javaCodeSyncItem);
			if (!switchingFlag && result == null) {
				result = caseSyncPropertyRef(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseProperty(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncFeatureRef(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncOperationRef(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseStructuralFeature(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseConnectableElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseDeploymentTarget(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseFeature(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseTypedElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseMultiplicityElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseRedefinableElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaCodeSyncItem);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_TYPE_MARKER: {
			JavaTypeMarker javaTypeMarker = (JavaTypeMarker) object;
			// Example with the flag clear and a subclass that overrides only caseRelationship to
			// return R: caseSyncGeneralization, caseSyncGeneralizationRef, caseGeneralization,
			// caseSyncBase and caseDirectedRelationship all return null, then caseRelationship
			// gives R and every later step is skipped. With the flag set, the same object yields
			// null.
			T result = caseSyncGeneralization(javaTypeMarker);
			if (!switchingFlag && result == null) {
				result = caseSyncGeneralizationRef(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseGeneralization(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseDirectedRelationship(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseRelationship(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaTypeMarker);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_D: {
			JavaSyncMarkerD javaSyncMarkerD = (JavaSyncMarkerD) object;
			// Runs the realization and dependency callbacks from most to least specific: interface
			// realization, realization, abstraction, dependency.
			T result = caseSyncDependency(javaSyncMarkerD);
			if (!switchingFlag && result == null) {
				result = caseSyncDependencyRef(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseInterfaceRealization(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseRealization(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseAbstraction(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseDependency(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = casePackageableElement(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseDirectedRelationship(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseNamedElement(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseParameterableElement(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseRelationship(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSyncMarkerD);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		case CodeSyncJavaPackage.JAVA_SYNC_MARKER_A: {
			JavaSyncMarkerA javaSyncMarkerA = (JavaSyncMarkerA) object;
			// Shortest chain, with seven callbacks; it is the only one that reaches
			// caseEAnnotation.
			T result = caseSyncComment(javaSyncMarkerA);
			if (!switchingFlag && result == null) {
				result = caseSyncComment2(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = caseEAnnotation(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncFeatureRef(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = caseSyncBase(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = caseElement(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = caseEModelElement(javaSyncMarkerA);
			}
			if (!switchingFlag && result == null) {
				result = defaultCase(object);
			}
			switchResult = result;
			return (T) switchResult;
		}
		}
		// Classifier IDs with no case land here, and defaultCase runs even when the flag is set.
		return defaultCase(object);
	}

	/**
	 * Leading callback for JAVA_SYNC, and the only one called for that ID while the flag is set.
	 */
	public T caseSyncClass(JavaSync object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_CODE_SYNC_ELEMENT.
	 */
	public T caseSyncInterface(JavaCodeSyncElement object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SUBTYPE_MARKER.
	 */
	public T caseSyncDataType(JavaSubtypeMarker object) {
		return null;
	}

	/**
	 * Leading callback for CLASS_SYNC2.
	 */
	public T caseSyncOperation(ClassSync2 object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_CODE_SYNC_ITEM.
	 */
	public T caseSyncProperty(JavaCodeSyncItem object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SYNC_MARKER_C.
	 */
	public T caseSyncPackage(JavaSyncMarkerC object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SYNC_MARKER_B.
	 */
	public T caseSyncModel(JavaSyncMarkerB object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SYNC_MARKER_E.
	 */
	public T caseJavaSyncMarkerE(JavaSyncMarkerE object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_TYPE_MARKER.
	 */
	public T caseSyncGeneralization(JavaTypeMarker object) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SYNC_MARKER_D.
	 */
	public T caseSyncDependency(JavaSyncMarkerD object) {
		return null;
	}

	/**
	 * Last typed callback in every chain, tried just before defaultCase.
	 */
	public T caseEModelElement(EModelElement element) {
		return null;
	}

	/**
	 * Present in every chain, just before caseEModelElement.
	 */
	public T caseElement(Element element) {
		return null;
	}

	/**
	 * Reached from every chain except JAVA_TYPE_MARKER and JAVA_SYNC_MARKER_A.
	 */
	public T caseNamedElement(NamedElement element) {
		return null;
	}

	public T caseNamespace(Namespace namespace) {
		return null;
	}

	public T caseRedefinableElement(RedefinableElement element) {
		return null;
	}

	/**
	 * Reached from every chain except JAVA_TYPE_MARKER and JAVA_SYNC_MARKER_A.
	 */
	public T caseParameterableElement(ParameterableElement element) {
		return null;
	}

	public T casePackageableElement(PackageableElement element) {
		return null;
	}

	public T caseType(Type type) {
		return null;
	}

	public T caseTemplateableElement(TemplateableElement element) {
		return null;
	}

	/**
	 * Reached only from the JAVA_SYNC, JAVA_CODE_SYNC_ELEMENT and JAVA_SUBTYPE_MARKER chains.
	 */
	public T caseClassifier(Classifier classifier) {
		return null;
	}

	public T caseStructuredClassifier(StructuredClassifier classifier) {
		return null;
	}

	public T caseEncapsulatedClassifier(EncapsulatedClassifier classifier) {
		return null;
	}

	public T caseBehavioredClassifier(BehavioredClassifier classifier) {
		return null;
	}

	public T caseClass(org.eclipse.uml2.uml.Class c) {
		return null;
	}

	public T caseSyncEncapsulatedClassifier(com.elrovik.flower.mp.metamodel.codesync.SyncEncapsulatedClassifier classifier) {
		return null;
	}

	/**
	 * Reached from every chain except JAVA_SYNC_MARKER_E. Its position differs by chain, so which
	 * general callbacks it hides depends on the ID.
	 */
	public T caseSyncBase(CodeSyncElement element) {
		return null;
	}

	public T caseSyncClassRef(com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass synchronizedClass) {
		return null;
	}

	public T caseInterface(Interface i) {
		return null;
	}

	public T caseSyncInterfaceRef(CodeSyncInterface codeSyncInterface) {
		return null;
	}

	public T caseDataType(DataType type) {
		return null;
	}

	public T caseSyncDataTypeRef(CodeSyncDataType dataType) {
		return null;
	}

	public T caseFeature(Feature feature) {
		return null;
	}

	public T caseBehavioralFeature(BehavioralFeature feature) {
		return null;
	}

	public T caseOperation(Operation operation) {
		return null;
	}

	/**
	 * Reached from the CLASS_SYNC2, JAVA_CODE_SYNC_ITEM and JAVA_SYNC_MARKER_A chains.
	 */
	public T caseSyncFeatureRef(CodeSyncItem item) {
		return null;
	}

	/**
	 * Reached from the CLASS_SYNC2 and JAVA_CODE_SYNC_ITEM chains.
	 */
	public T caseSyncOperationRef(SyncStructuralFeature feature) {
		return null;
	}

	public T caseSyncOperationDef(CodeSyncOperation operation) {
		return null;
	}

	public T caseTypedElement(TypedElement element) {
		return null;
	}

	public T caseMultiplicityElement(MultiplicityElement element) {
		return null;
	}

	public T caseStructuralFeature(StructuralFeature feature) {
		return null;
	}

	public T caseConnectableElement(ConnectableElement element) {
		return null;
	}

	public T caseDeploymentTarget(DeploymentTarget target) {
		return null;
	}

	public T caseProperty(Property property) {
		return null;
	}

	public T caseSyncPropertyRef(AssociationSynchronizer synchronizer) {
		return null;
	}

	/**
	 * Reached from the JAVA_SYNC_MARKER_E, JAVA_SYNC_MARKER_B and JAVA_SYNC_MARKER_C chains.
	 */
	public T casePackage(org.eclipse.uml2.uml.Package p) {
		return null;
	}

	public T caseSyncPackageRef(com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage codeSyncPackage) {
		return null;
	}

	public T caseSyncModelRef(com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType nodeType) {
		return null;
	}

	public T caseSyncElementRef(com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage3 codeSyncPackage) {
		return null;
	}

	/**
	 * Reached from the JAVA_TYPE_MARKER and JAVA_SYNC_MARKER_D chains, in both cases after
	 * caseDirectedRelationship.
	 */
	public T caseRelationship(Relationship relationship) {
		return null;
	}

	public T caseDirectedRelationship(DirectedRelationship relationship) {
		return null;
	}

	public T caseGeneralization(Generalization generalization) {
		return null;
	}

	public T caseSyncGeneralizationRef(com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization generalization) {
		return null;
	}

	public T caseDependency(Dependency dependency) {
		return null;
	}

	public T caseAbstraction(Abstraction abstraction) {
		return null;
	}

	public T caseRealization(Realization realization) {
		return null;
	}

	public T caseInterfaceRealization(InterfaceRealization realization) {
		return null;
	}

	public T caseSyncDependencyRef(CodeSyncPackage2 codeSyncPackage) {
		return null;
	}

	/**
	 * Reached only from the JAVA_SYNC_MARKER_A chain.
	 */
	public T caseEAnnotation(EAnnotation annotation) {
		return null;
	}

	public T caseSyncComment2(com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation annotation) {
		return null;
	}

	/**
	 * Leading callback for JAVA_SYNC_MARKER_A.
	 */
	public T caseSyncComment(JavaSyncMarkerA object) {
		return null;
	}

	/**
	 * Reached when a chain runs out with the flag clear, when an ID has no case, when a class
	 * outside modelPackage has no supertypes, or when the flag is set on entry to the EClass
	 * overload of doSwitch. Its null result becomes the result of doSwitch.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
