/*
 * Dispatches an EMF object to a typed handler in the usual EMF switch style, but matches classes
 * by name. doSwitch tries the object's own class and then its supertypes. For each class that
 * belongs to the code sync, UML or Ecore package, the class name picks a caseXXX method. The first
 * non-null result wins, and defaultCase answers when every case tried gives null. Subclasses
 * choose T and override only the cases they need; every case here returns null.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Abstraction;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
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
import org.eclipse.uml2.uml.LiteralSpecification;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Parameter;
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
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * The switch of the code sync model: calls the <code>caseXXX</code> of the object's class, then of its super classes.
 */
public class CodeSyncSwitch<T> {

	/**
	 * Tries the object's own class first, then each entry of getEAllSuperTypes from the last back
	 * to the first; a null object fails with NullPointerException at eClass().
	 */
	public T doSwitch(EObject theEObject) {
		EClass eClass = theEObject.eClass();
		List<EClass> superTypes = eClass.getEAllSuperTypes();
		// i starts one past the last supertype index and stands for the class itself. With two
		// supertypes [A, B], i runs 2, 1, 0 and tries the class, then B, then A; with no
		// supertypes, only the class is tried before defaultCase.
		for (int i = superTypes.size(); i >= 0; i--) {
			T result = doSwitch(i == superTypes.size() ? eClass : superTypes.get(i), theEObject);
			// A null result means the class had no case or its case declined, so the walk goes on
			// to the next supertype instead of stopping.
			if (result != null) {
				return result;
			}
		}
		// Reached when no class on the walk gave a result, including objects whose classes all lie
		// outside the three packages.
		return defaultCase(theEObject);
	}

	@SuppressWarnings("unchecked")
	protected T doSwitch(EClass eClass, EObject object) {
		EPackage ePackage = eClass.getEPackage();
		// A class from any other package returns null at once, so a class of the same name in a
		// foreign package never reaches a case and the walk moves on. Reading eINSTANCE here also
		// makes sure the code sync package is built before any name is matched.
		if (ePackage != CodeSyncMetamodelPackage.eINSTANCE && ePackage != UMLPackage.eINSTANCE && ePackage != EcorePackage.eINSTANCE) {
			return null;
		}
		// Matching is by class name alone, so each name maps to one case across all three
		// packages. The cast that follows throws ClassCastException if the object does not
		// implement that case's Java type.
		switch (eClass.getName()) {
		case "CodeSyncElement": return caseCodeSyncElement((CodeSyncElement) object);
		// The cast to Map.Entry is unchecked: its String and FeatureValueHolder type arguments are
		// not verified at run time, so a mismatch shows only when an override uses the key or
		// value.
		case "FeatureValueHolderEntry": return caseFeatureValueHolderEntry((Map.Entry<String, FeatureValueHolder>) object);
		case "FeatureValueHolder": return caseFeatureValueHolder((FeatureValueHolder) object);
		case "CodeSyncItem": return caseCodeSyncItem((CodeSyncItem) object);
		case "SyncEncapsulatedClassifier": return caseSyncEncapsulatedClassifier((SyncEncapsulatedClassifier) object);
		case "SyncStructuralFeature": return caseSyncStructuralFeature((SyncStructuralFeature) object);
		case "LabeledElement": return caseLabeledElement((LabeledElement) object);
		case "CodeSyncEntity": return caseCodeSyncEntity((CodeSyncEntity) object);
		case "CodeSyncContainer": return caseCodeSyncContainer((CodeSyncContainer) object);
		case "CodeSyncPackage3": return caseCodeSyncPackage3((CodeSyncPackage3) object);
		case "CodeSyncNodeType": return caseCodeSyncNodeType((CodeSyncNodeType) object);
		case "CodeSyncPackage": return caseCodeSyncPackage((CodeSyncPackage) object);
		case "CodeSyncDataType": return caseCodeSyncDataType((CodeSyncDataType) object);
		case "SynchronizedClass": return caseSynchronizedClass((SynchronizedClass) object);
		case "CodeSyncInterface": return caseCodeSyncInterface((CodeSyncInterface) object);
		case "CodeSyncOperation": return caseCodeSyncOperation((CodeSyncOperation) object);
		case "AssociationSynchronizer": return caseAssociationSynchronizer((AssociationSynchronizer) object);
		case "CodeSyncPackage2": return caseCodeSyncPackage2((CodeSyncPackage2) object);
		case "CodeSyncGeneralization": return caseCodeSyncGeneralization((CodeSyncGeneralization) object);
		case "CodeSyncAnnotation": return caseCodeSyncAnnotation((CodeSyncAnnotation) object);
		case "Settings": return caseSettings((Settings) object);
		case "CodeSyncParameter": return caseCodeSyncParameter((CodeSyncParameter) object);
		case "CodeSyncValue": return caseCodeSyncValue((CodeSyncValue) object);
		// UML elements have Ecore's EModelElement among their supertypes, which is why the Ecore
		// package is accepted and a UML object can reach this case.
		case "EModelElement": return caseEModelElement((EModelElement) object);
		case "Element": return caseElement((Element) object);
		case "NamedElement": return caseNamedElement((NamedElement) object);
		case "Namespace": return caseNamespace((Namespace) object);
		case "ParameterableElement": return caseParameterableElement((ParameterableElement) object);
		case "PackageableElement": return casePackageableElement((PackageableElement) object);
		case "TemplateableElement": return caseTemplateableElement((TemplateableElement) object);
		// Package and Class are written out in full because the unqualified names would mean
		// java.lang.Package and java.lang.Class.
		case "Package": return casePackage((org.eclipse.uml2.uml.Package) object);
		case "RedefinableElement": return caseRedefinableElement((RedefinableElement) object);
		case "Type": return caseType((Type) object);
		case "Classifier": return caseClassifier((Classifier) object);
		case "DataType": return caseDataType((DataType) object);
		case "StructuredClassifier": return caseStructuredClassifier((StructuredClassifier) object);
		case "EncapsulatedClassifier": return caseEncapsulatedClassifier((EncapsulatedClassifier) object);
		case "BehavioredClassifier": return caseBehavioredClassifier((BehavioredClassifier) object);
		case "Class": return caseClass((org.eclipse.uml2.uml.Class) object);
		case "Interface": return caseInterface((Interface) object);
		case "Feature": return caseFeature((Feature) object);
		case "BehavioralFeature": return caseBehavioralFeature((BehavioralFeature) object);
		case "Operation": return caseOperation((Operation) object);
		case "TypedElement": return caseTypedElement((TypedElement) object);
		case "MultiplicityElement": return caseMultiplicityElement((MultiplicityElement) object);
		case "StructuralFeature": return caseStructuralFeature((StructuralFeature) object);
		case "ConnectableElement": return caseConnectableElement((ConnectableElement) object);
		case "DeploymentTarget": return caseDeploymentTarget((DeploymentTarget) object);
		case "Property": return caseProperty((Property) object);
		case "Relationship": return caseRelationship((Relationship) object);
		case "DirectedRelationship": return caseDirectedRelationship((DirectedRelationship) object);
		case "Dependency": return caseDependency((Dependency) object);
		case "Abstraction": return caseAbstraction((Abstraction) object);
		case "Realization": return caseRealization((Realization) object);
		case "InterfaceRealization": return caseInterfaceRealization((InterfaceRealization) object);
		case "Generalization": return caseGeneralization((Generalization) object);
		case "EAnnotation": return caseEAnnotation((EAnnotation) object);
		case "Comment": return caseComment((Comment) object);
		case "Parameter": return caseParameter((Parameter) object);
		case "ValueSpecification": return caseValueSpecification((ValueSpecification) object);
		case "LiteralSpecification": return caseLiteralSpecification((LiteralSpecification) object);
		case "LiteralString": return caseLiteralString((LiteralString) object);
		// Any other class name gives null, so the walk goes on to the next supertype.
		default: return null;
		}
	}

	/**
	 * Each case returns null, so unless a subclass overrides it, the walk falls through to the
	 * next supertype and finally to defaultCase; an override returns non-null to claim the object.
	 */
	public T caseCodeSyncElement(CodeSyncElement object) {
		return null;
	}

	public T caseFeatureValueHolderEntry(Map.Entry<String, FeatureValueHolder> object) {
		return null;
	}

	public T caseFeatureValueHolder(FeatureValueHolder object) {
		return null;
	}

	public T caseCodeSyncItem(CodeSyncItem object) {
		return null;
	}

	public T caseSyncEncapsulatedClassifier(SyncEncapsulatedClassifier object) {
		return null;
	}

	public T caseSyncStructuralFeature(SyncStructuralFeature object) {
		return null;
	}

	public T caseLabeledElement(LabeledElement object) {
		return null;
	}

	public T caseCodeSyncEntity(CodeSyncEntity object) {
		return null;
	}

	public T caseCodeSyncContainer(CodeSyncContainer object) {
		return null;
	}

	public T caseCodeSyncPackage3(CodeSyncPackage3 object) {
		return null;
	}

	/**
	 * CodeSyncNodeType extends CodeSyncPackage in Java, but which case runs after this one depends
	 * only on the EClass supertypes, not on the Java interfaces.
	 */
	public T caseCodeSyncNodeType(CodeSyncNodeType object) {
		return null;
	}

	public T caseCodeSyncPackage(CodeSyncPackage object) {
		return null;
	}

	public T caseCodeSyncDataType(CodeSyncDataType object) {
		return null;
	}

	public T caseSynchronizedClass(SynchronizedClass object) {
		return null;
	}

	public T caseCodeSyncInterface(CodeSyncInterface object) {
		return null;
	}

	/**
	 * CodeSyncOperationImpl reports CODE_SYNC_OPERATION as its class, and the name that class
	 * carries decides which case is tried first, since dispatch goes by EClass name and not by
	 * Java type.
	 */
	public T caseCodeSyncOperation(CodeSyncOperation object) {
		return null;
	}

	public T caseAssociationSynchronizer(AssociationSynchronizer object) {
		return null;
	}

	/**
	 * Receives CodeSyncPackage2 objects, which are UML interface realizations and not packages, so
	 * the InterfaceRealization API is available on them.
	 */
	public T caseCodeSyncPackage2(CodeSyncPackage2 object) {
		return null;
	}

	/**
	 * Receives CodeSyncGeneralization objects, which CodeSyncGeneralizationImpl backs with the
	 * CODE_SYNC_GENERALIZATION class.
	 */
	public T caseCodeSyncGeneralization(CodeSyncGeneralization object) {
		return null;
	}

	public T caseCodeSyncAnnotation(CodeSyncAnnotation object) {
		return null;
	}

	public T caseSettings(Settings object) {
		return null;
	}

	/**
	 * CodeSyncParameter objects are UML parameters too, so an override that declines here leaves
	 * them to any later supertype case that matches.
	 */
	public T caseCodeSyncParameter(CodeSyncParameter object) {
		return null;
	}

	public T caseCodeSyncValue(CodeSyncValue object) {
		return null;
	}

	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * This is the root UML Element case. Overriding it alone catches any UML object for which no
	 * case tried before it gave a non-null result.
	 */
	public T caseElement(Element object) {
		return null;
	}

	public T caseNamedElement(NamedElement object) {
		return null;
	}

	public T caseNamespace(Namespace object) {
		return null;
	}

	public T caseParameterableElement(ParameterableElement object) {
		return null;
	}

	public T casePackageableElement(PackageableElement object) {
		return null;
	}

	public T caseTemplateableElement(TemplateableElement object) {
		return null;
	}

	public T casePackage(org.eclipse.uml2.uml.Package object) {
		return null;
	}

	public T caseRedefinableElement(RedefinableElement object) {
		return null;
	}

	public T caseType(Type object) {
		return null;
	}

	public T caseClassifier(Classifier object) {
		return null;
	}

	public T caseDataType(DataType object) {
		return null;
	}

	public T caseStructuredClassifier(StructuredClassifier object) {
		return null;
	}

	public T caseEncapsulatedClassifier(EncapsulatedClassifier object) {
		return null;
	}

	public T caseBehavioredClassifier(BehavioredClassifier object) {
		return null;
	}

	public T caseClass(org.eclipse.uml2.uml.Class object) {
		return null;
	}

	public T caseInterface(Interface object) {
		return null;
	}

	public T caseFeature(Feature object) {
		return null;
	}

	public T caseBehavioralFeature(BehavioralFeature object) {
		return null;
	}

	public T caseOperation(Operation object) {
		return null;
	}

	public T caseTypedElement(TypedElement object) {
		return null;
	}

	public T caseMultiplicityElement(MultiplicityElement object) {
		return null;
	}

	public T caseStructuralFeature(StructuralFeature object) {
		return null;
	}

	public T caseConnectableElement(ConnectableElement object) {
		return null;
	}

	public T caseDeploymentTarget(DeploymentTarget object) {
		return null;
	}

	public T caseProperty(Property object) {
		return null;
	}

	public T caseRelationship(Relationship object) {
		return null;
	}

	public T caseDirectedRelationship(DirectedRelationship object) {
		return null;
	}

	public T caseDependency(Dependency object) {
		return null;
	}

	public T caseAbstraction(Abstraction object) {
		return null;
	}

	public T caseRealization(Realization object) {
		return null;
	}

	public T caseInterfaceRealization(InterfaceRealization object) {
		return null;
	}

	public T caseGeneralization(Generalization object) {
		return null;
	}

	public T caseEAnnotation(EAnnotation object) {
		return null;
	}

	public T caseComment(Comment object) {
		return null;
	}

	public T caseParameter(Parameter object) {
		return null;
	}

	public T caseValueSpecification(ValueSpecification object) {
		return null;
	}

	public T caseLiteralSpecification(LiteralSpecification object) {
		return null;
	}

	public T caseLiteralString(LiteralString object) {
		return null;
	}

	/**
	 * Answers when the whole walk gives null; override it to give a fallback instead of null.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
