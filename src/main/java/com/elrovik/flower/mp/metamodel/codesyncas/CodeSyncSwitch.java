/*
 * Dispatches an EMF object to typed visit callbacks and returns the first non-null answer.
 * doSwitch(EObject) takes the object's EClass and walks up through first supertypes until it
 * reaches a class owned by the CodeSyncAsPackage instance. It then switches on that class's
 * classifier ID and tries visit overloads from the most specific type to EModelElement. A subclass
 * overrides the visit overloads it cares about, and null from a visit means "not handled". The
 * static skipChecks flag is shared by every instance and shortens the dispatch to a single
 * attempt.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncItem;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDataType;
import com.elrovik.flower.mp.metamodel.codesync.SyncStructuralFeature;
import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage3;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncEncapsulatedClassifier;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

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

import unnamed.NodeBase;

public class CodeSyncSwitch<T> {
	/**
	 * The package instance used to recognise classes that the ID switch can handle; it is static,
	 * so the first constructor call that sets it does so for every later instance.
	 */
	protected static CodeSyncAsPackage sharedSwitch;

	/**
	 * Public, static and mutable, so one assignment changes dispatch for every CodeSyncSwitch at
	 * once; doSwitch reads it once per call into a local.
	 */
	public static boolean skipChecks;

	/**
	 * Sets sharedSwitch only if it is still unset and skipChecks is off; if skipChecks is on
	 * during construction, sharedSwitch can stay null until a later constructor runs with the flag
	 * off.
	 */
	public CodeSyncSwitch() {
		if (!skipChecks && sharedSwitch == null) {
			sharedSwitch = CodeSyncAsPackage.eINSTANCE;
		}
	}

	/**
	 * Entry point for callers; a null argument fails with NullPointerException at eClass(),
	 * because no check comes first.
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Finds the nearest class owned by this package by following only the first supertype at each
	 * step, then hands off to the ID switch; anything it cannot place ends in defaultCase.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		boolean flag = skipChecks;
		// An EClass's container is its EPackage, and the test is by identity, so only classes
		// owned by the CodeSyncAsPackage instance reach the ID switch; with skipChecks on, even
		// those skip it.
		if (!flag && theEClass.eContainer() == sharedSwitch) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		// Only index 0 is ever used; for a foreign class with supertypes [Y, ASContainer] where Y
		// has no supertypes, the walk goes X, Y, defaultCase and never reaches ID 4.
		List<EClass> eSuperTypes = theEClass.getESuperTypes();
		Object result;
		// With skipChecks on, no supertype walk happens, so the result is always defaultCase,
		// which returns null unless a subclass overrides it.
		if (flag) {
			result = defaultCase(theEObject);
		} else if (eSuperTypes.isEmpty()) {
			result = defaultCase(theEObject);
		} else {
			// Example: a foreign class whose first supertype is ASClassifier recurses once, passes
			// the package test and dispatches as ID 3 with the original object.
			result = doSwitch(eSuperTypes.get(0), theEObject);
		}
		// When tracing is enabled, this writes back the skipChecks value read on entry, so a
		// change made to the flag during the nested dispatch does not last past this call.
		if (NodeBase.traceEnabled) {
			skipChecks = flag;
		}
		// Unchecked cast; result came from a visit or defaultCase that already returns T.
		return (T) result;
	}

	/**
	 * Through doSwitch(EObject) this overload is reached only after skipChecks was read as false.
	 * The early returns on flag therefore matter when a subclass calls it directly, or when the
	 * flag changes in between.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// with skipChecks set, only the most specific case is consulted
		boolean flag = skipChecks;
		// Precondition: classifierID must belong to theEObject's own class or a superclass, or the
		// cast in the chosen case throws ClassCastException.
		switch (classifierID) {
			case 0: {
				// Each cast in the chain picks a visit overload at compile time; without it Java
				// would pick the most specific overload every time and the general callbacks would
				// never run.
				CodeSyncAsBlock codeSyncAsBlock = (CodeSyncAsBlock)theEObject;
				// The most specific callback always runs first; any non-null value from it ends
				// dispatch at once.
				T result = visit(codeSyncAsBlock);
				if (flag) return result;
				// The order is fixed, and the first non-null wins. Example: if a subclass
				// overrides visit(Namespace) to return "N" and visit(NamedElement) to return "E",
				// a CodeSyncAsBlock yields "N" and NamedElement is never called.
				if (result == null) result = visit((CodeSyncPackage3)codeSyncAsBlock);
				if (result == null) result = visit((org.eclipse.uml2.uml.Package)codeSyncAsBlock);
				if (result == null) result = visit((Namespace)codeSyncAsBlock);
				if (result == null) result = visit((PackageableElement)codeSyncAsBlock);
				if (result == null) result = visit((TemplateableElement)codeSyncAsBlock);
				if (result == null) result = visit((NamedElement)codeSyncAsBlock);
				if (result == null) result = visit((ParameterableElement)codeSyncAsBlock);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)codeSyncAsBlock);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)codeSyncAsBlock);
				// Reached only if every visit above returned null, so one default value covers
				// every unclaimed object of this class.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ASTypeDefinition is tried as CodeSyncNodeType and CodeSyncPackage before the UML
			// Package, so those callbacks take precedence over it.
			case 1: {
				ASTypeDefinition asTypeDefinition = (ASTypeDefinition)theEObject;
				T result = visit(asTypeDefinition);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncNodeType)asTypeDefinition);
				if (result == null) result = visit((CodeSyncPackage)asTypeDefinition);
				if (result == null) result = visit((org.eclipse.uml2.uml.Package)asTypeDefinition);
				if (result == null) result = visit((CodeSyncElement)asTypeDefinition);
				if (result == null) result = visit((Namespace)asTypeDefinition);
				if (result == null) result = visit((PackageableElement)asTypeDefinition);
				if (result == null) result = visit((TemplateableElement)asTypeDefinition);
				if (result == null) result = visit((NamedElement)asTypeDefinition);
				if (result == null) result = visit((ParameterableElement)asTypeDefinition);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asTypeDefinition);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asTypeDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Same chain as ID 1 without the CodeSyncNodeType step.
			case 2: {
				ASEnumeration asEnumeration = (ASEnumeration)theEObject;
				T result = visit(asEnumeration);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncPackage)asEnumeration);
				if (result == null) result = visit((org.eclipse.uml2.uml.Package)asEnumeration);
				if (result == null) result = visit((CodeSyncElement)asEnumeration);
				if (result == null) result = visit((Namespace)asEnumeration);
				if (result == null) result = visit((PackageableElement)asEnumeration);
				if (result == null) result = visit((TemplateableElement)asEnumeration);
				if (result == null) result = visit((NamedElement)asEnumeration);
				if (result == null) result = visit((ParameterableElement)asEnumeration);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asEnumeration);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asEnumeration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ASClassifier has the longest chain: class-level callbacks come before Classifier,
			// and Type comes after RedefinableElement.
			case 3: {
				ASClassifier asClassifier = (ASClassifier)theEObject;
				T result = visit(asClassifier);
				if (flag) return result;
				if (result == null) result = visit((SynchronizedClass)asClassifier);
				if (result == null) result = visit((org.eclipse.uml2.uml.Class)asClassifier);
				if (result == null) result = visit((SyncEncapsulatedClassifier)asClassifier);
				if (result == null) result = visit((EncapsulatedClassifier)asClassifier);
				if (result == null) result = visit((BehavioredClassifier)asClassifier);
				if (result == null) result = visit((CodeSyncElement)asClassifier);
				if (result == null) result = visit((StructuredClassifier)asClassifier);
				if (result == null) result = visit((Classifier)asClassifier);
				if (result == null) result = visit((Namespace)asClassifier);
				if (result == null) result = visit((RedefinableElement)asClassifier);
				if (result == null) result = visit((Type)asClassifier);
				if (result == null) result = visit((TemplateableElement)asClassifier);
				if (result == null) result = visit((PackageableElement)asClassifier);
				if (result == null) result = visit((NamedElement)asClassifier);
				if (result == null) result = visit((ParameterableElement)asClassifier);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asClassifier);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asClassifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ASContainer is tried as an interface before SyncEncapsulatedClassifier and
			// Classifier.
			case 4: {
				ASContainer asContainer = (ASContainer)theEObject;
				T result = visit(asContainer);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncInterface)asContainer);
				if (result == null) result = visit((Interface)asContainer);
				if (result == null) result = visit((SyncEncapsulatedClassifier)asContainer);
				if (result == null) result = visit((Classifier)asContainer);
				if (result == null) result = visit((CodeSyncElement)asContainer);
				if (result == null) result = visit((Namespace)asContainer);
				if (result == null) result = visit((RedefinableElement)asContainer);
				if (result == null) result = visit((Type)asContainer);
				if (result == null) result = visit((TemplateableElement)asContainer);
				if (result == null) result = visit((PackageableElement)asContainer);
				if (result == null) result = visit((NamedElement)asContainer);
				if (result == null) result = visit((ParameterableElement)asContainer);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asContainer);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The variable name differs from its type; dispatch uses the ClassFactoryApi type and
			// then the data-type chain.
			case 5: {
				ClassFactoryApi asBridgeClassifier = (ClassFactoryApi)theEObject;
				T result = visit(asBridgeClassifier);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncDataType)asBridgeClassifier);
				if (result == null) result = visit((DataType)asBridgeClassifier);
				if (result == null) result = visit((CodeSyncElement)asBridgeClassifier);
				if (result == null) result = visit((Classifier)asBridgeClassifier);
				if (result == null) result = visit((Namespace)asBridgeClassifier);
				if (result == null) result = visit((RedefinableElement)asBridgeClassifier);
				if (result == null) result = visit((Type)asBridgeClassifier);
				if (result == null) result = visit((TemplateableElement)asBridgeClassifier);
				if (result == null) result = visit((PackageableElement)asBridgeClassifier);
				if (result == null) result = visit((NamedElement)asBridgeClassifier);
				if (result == null) result = visit((ParameterableElement)asBridgeClassifier);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asBridgeClassifier);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asBridgeClassifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// ASInterface is tried as an operation first, then as CodeSyncItem and
			// SyncStructuralFeature before BehavioralFeature.
			case 6: {
				ASInterface asInterface = (ASInterface)theEObject;
				T result = visit(asInterface);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncOperation)asInterface);
				if (result == null) result = visit((Operation)asInterface);
				if (result == null) result = visit((CodeSyncItem)asInterface);
				if (result == null) result = visit((SyncStructuralFeature)asInterface);
				if (result == null) result = visit((BehavioralFeature)asInterface);
				if (result == null) result = visit((ParameterableElement)asInterface);
				if (result == null) result = visit((TemplateableElement)asInterface);
				if (result == null) result = visit((CodeSyncElement)asInterface);
				if (result == null) result = visit((Namespace)asInterface);
				if (result == null) result = visit((Feature)asInterface);
				if (result == null) result = visit((RedefinableElement)asInterface);
				if (result == null) result = visit((NamedElement)asInterface);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)asInterface);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)asInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// MetamodelSyncMarker is tried as AssociationSynchronizer and Property, and only then
			// as the item, feature and typed-element callbacks.
			case 7: {
				MetamodelSyncMarker metamodelSyncMarker = (MetamodelSyncMarker)theEObject;
				T result = visit(metamodelSyncMarker);
				if (flag) return result;
				if (result == null) result = visit((AssociationSynchronizer)metamodelSyncMarker);
				if (result == null) result = visit((Property)metamodelSyncMarker);
				if (result == null) result = visit((CodeSyncItem)metamodelSyncMarker);
				if (result == null) result = visit((SyncStructuralFeature)metamodelSyncMarker);
				if (result == null) result = visit((StructuralFeature)metamodelSyncMarker);
				if (result == null) result = visit((ConnectableElement)metamodelSyncMarker);
				if (result == null) result = visit((DeploymentTarget)metamodelSyncMarker);
				if (result == null) result = visit((CodeSyncElement)metamodelSyncMarker);
				if (result == null) result = visit((Feature)metamodelSyncMarker);
				if (result == null) result = visit((TypedElement)metamodelSyncMarker);
				if (result == null) result = visit((MultiplicityElement)metamodelSyncMarker);
				if (result == null) result = visit((ParameterableElement)metamodelSyncMarker);
				if (result == null) result = visit((RedefinableElement)metamodelSyncMarker);
				if (result == null) result = visit((NamedElement)metamodelSyncMarker);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)metamodelSyncMarker);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)metamodelSyncMarker);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The chain for CodeSyncAsComponent covers only generalization and relationship types;
			// it has no NamedElement step.
			case 8: {
				CodeSyncAsComponent codeSyncAsComponent = (CodeSyncAsComponent)theEObject;
				T result = visit(codeSyncAsComponent);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncGeneralization)codeSyncAsComponent);
				if (result == null) result = visit((Generalization)codeSyncAsComponent);
				if (result == null) result = visit((CodeSyncElement)codeSyncAsComponent);
				if (result == null) result = visit((DirectedRelationship)codeSyncAsComponent);
				if (result == null) result = visit((Relationship)codeSyncAsComponent);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)codeSyncAsComponent);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)codeSyncAsComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// InterfaceRealizationNode runs through the realization and dependency chain, with
			// PackageableElement before DirectedRelationship.
			case 9: {
				InterfaceRealizationNode interfaceRealizationNode = (InterfaceRealizationNode)theEObject;
				T result = visit(interfaceRealizationNode);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncPackage2)interfaceRealizationNode);
				if (result == null) result = visit((InterfaceRealization)interfaceRealizationNode);
				if (result == null) result = visit((CodeSyncElement)interfaceRealizationNode);
				if (result == null) result = visit((Realization)interfaceRealizationNode);
				if (result == null) result = visit((Abstraction)interfaceRealizationNode);
				if (result == null) result = visit((Dependency)interfaceRealizationNode);
				if (result == null) result = visit((PackageableElement)interfaceRealizationNode);
				if (result == null) result = visit((DirectedRelationship)interfaceRealizationNode);
				if (result == null) result = visit((NamedElement)interfaceRealizationNode);
				if (result == null) result = visit((ParameterableElement)interfaceRealizationNode);
				if (result == null) result = visit((Relationship)interfaceRealizationNode);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)interfaceRealizationNode);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)interfaceRealizationNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// LabelElement is tried as an Ecore EAnnotation and as a UML Element; this is the
			// shortest chain after ID 8.
			case 10: {
				LabelElement labelElement = (LabelElement)theEObject;
				T result = visit(labelElement);
				if (flag) return result;
				if (result == null) result = visit((CodeSyncAnnotation)labelElement);
				if (result == null) result = visit((EAnnotation)labelElement);
				if (result == null) result = visit((CodeSyncItem)labelElement);
				if (result == null) result = visit((CodeSyncElement)labelElement);
				if (result == null) result = visit((org.eclipse.uml2.uml.Element)labelElement);
				if (result == null) result = visit((org.eclipse.emf.ecore.EModelElement)labelElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs outside 0 to 10 skip every visit, even with skipChecks on, and go straight to
			// defaultCase.
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Every visit overload returns null by default, meaning "not handled"; to claim an object, a
	 * subclass overrides the matching overload and returns non-null.
	 */
	public T visit(ASContainer object) {
		return null;
	}

	public T visit(ClassFactoryApi object) {
		return null;
	}

	public T visit(ASInterface object) {
		return null;
	}

	public T visit(MetamodelSyncMarker object) {
		return null;
	}

	public T visit(ASEnumeration object) {
		return null;
	}

	public T visit(CodeSyncAsBlock object) {
		return null;
	}

	public T visit(ASTypeDefinition object) {
		return null;
	}

	public T visit(CodeSyncAsComponent object) {
		return null;
	}

	public T visit(InterfaceRealizationNode object) {
		return null;
	}

	public T visit(LabelElement object) {
		return null;
	}

	public T visit(ASClassifier object) {
		return null;
	}

	/**
	 * This is the last visit attempted in every case from 0 to 10, just before defaultCase.
	 */
	public T visit(EModelElement object) {
		return null;
	}

	/**
	 * This step runs in every case's chain, right before the EModelElement step, including ID 10,
	 * where the object is also an Ecore annotation.
	 */
	public T visit(Element object) {
		return null;
	}

	public T visit(NamedElement object) {
		return null;
	}

	public T visit(Namespace object) {
		return null;
	}

	public T visit(RedefinableElement object) {
		return null;
	}

	public T visit(ParameterableElement object) {
		return null;
	}

	public T visit(PackageableElement object) {
		return null;
	}

	public T visit(Type object) {
		return null;
	}

	public T visit(TemplateableElement object) {
		return null;
	}

	public T visit(Classifier object) {
		return null;
	}

	public T visit(Interface object) {
		return null;
	}

	/**
	 * Consulted for IDs 1 to 10 but not for ID 0, whose chain has no CodeSyncElement step.
	 */
	public T visit(CodeSyncElement object) {
		return null;
	}

	public T visit(CodeSyncInterface object) {
		return null;
	}

	public T visit(DataType object) {
		return null;
	}

	public T visit(CodeSyncDataType object) {
		return null;
	}

	public T visit(Feature object) {
		return null;
	}

	public T visit(BehavioralFeature object) {
		return null;
	}

	public T visit(Operation object) {
		return null;
	}

	/**
	 * Reached only from the chains for IDs 6, 7 and 10.
	 */
	public T visit(CodeSyncItem object) {
		return null;
	}

	/**
	 * Reached only from IDs 6 and 7, in both cases right after CodeSyncItem.
	 */
	public T visit(SyncStructuralFeature object) {
		return null;
	}

	public T visit(CodeSyncOperation object) {
		return null;
	}

	public T visit(TypedElement object) {
		return null;
	}

	public T visit(MultiplicityElement object) {
		return null;
	}

	public T visit(StructuralFeature object) {
		return null;
	}

	public T visit(ConnectableElement object) {
		return null;
	}

	public T visit(DeploymentTarget object) {
		return null;
	}

	public T visit(Property object) {
		return null;
	}

	public T visit(AssociationSynchronizer object) {
		return null;
	}

	/**
	 * Reached from IDs 0, 1 and 2, always before Namespace.
	 */
	public T visit(org.eclipse.uml2.uml.Package object) {
		return null;
	}

	public T visit(CodeSyncPackage object) {
		return null;
	}

	public T visit(CodeSyncPackage3 object) {
		return null;
	}

	public T visit(CodeSyncNodeType object) {
		return null;
	}

	public T visit(Relationship object) {
		return null;
	}

	public T visit(DirectedRelationship object) {
		return null;
	}

	public T visit(Generalization object) {
		return null;
	}

	public T visit(CodeSyncGeneralization object) {
		return null;
	}

	public T visit(Dependency object) {
		return null;
	}

	public T visit(Abstraction object) {
		return null;
	}

	public T visit(Realization object) {
		return null;
	}

	public T visit(InterfaceRealization object) {
		return null;
	}

	public T visit(CodeSyncPackage2 object) {
		return null;
	}

	/**
	 * Only ID 10 casts to EAnnotation, so this overload sees nothing else from the switch.
	 */
	public T visit(EAnnotation object) {
		return null;
	}

	public T visit(CodeSyncAnnotation object) {
		return null;
	}

	public T visit(StructuredClassifier object) {
		return null;
	}

	public T visit(EncapsulatedClassifier object) {
		return null;
	}

	public T visit(BehavioredClassifier object) {
		return null;
	}

	/**
	 * Only ID 3 reaches this overload, after SynchronizedClass.
	 */
	public T visit(org.eclipse.uml2.uml.Class object) {
		return null;
	}

	public T visit(SyncEncapsulatedClassifier object) {
		return null;
	}

	public T visit(SynchronizedClass object) {
		return null;
	}

	/**
	 * This is the last fallback. It is reached when every visit in a case returned null, when an
	 * ID is outside 0 to 10, when a class outside this package has no supertypes, or when
	 * skipChecks is set on entry to the EClass overload of doSwitch. Returning
	 * null here makes doSwitch itself return null.
	 */
	public T defaultCase(EObject object) {
		// With skipChecks on, cases 0 to 10 return before this point. An override here then
		// applies only to IDs outside that range or to the EClass path.
		return null;
	}

}
