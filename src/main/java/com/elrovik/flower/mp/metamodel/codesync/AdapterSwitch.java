/*
 * Turns a model object into an adapter by handing off to the CodeSyncAdapterFactory given at
 * construction. Each override of an inherited CodeSyncSwitch case calls the one factory create
 * method named after its type and ignores the object it receives. The cases cover the code sync
 * model types, the Ecore EModelElement and EAnnotation types, and the UML metamodel types the code
 * sync types extend, with defaultCase as the EObject fallback. The dispatch inherited from
 * CodeSyncSwitch decides which case runs for an object. Besides the factory, this class holds no
 * state and caches nothing, so every call asks the factory again.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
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
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Der Switch fuer die Adapter
 */
class AdapterSwitch extends CodeSyncSwitch<Adapter> {
	/**
	 * Every case uses this factory. It is set once in the constructor and never reassigned, so all
	 * adapters made through one switch come from the same factory. A null factory is not checked
	 * here and only fails with a NullPointerException when a case first runs.
	 */
	final CodeSyncAdapterFactory factory;
	
	/**
	 * Package-private, like the class itself, so only code in this package can build a switch.
	 */
	AdapterSwitch(CodeSyncAdapterFactory factory) {
		this.factory = factory;
	}

	/**
	 * The argument of each case is unused, so the adapter depends only on the matched case. For
	 * example, two different CodeSyncElement objects both get whatever
	 * createCodeSyncElementAdapter returns.
	 */
	@Override public Adapter caseCodeSyncElement(CodeSyncElement arg0) { return factory.createCodeSyncElementAdapter(); }
	/**
	 * Matches the entry type of the EMap that CodeSyncElement.getFeatureMap returns, with String
	 * keys and FeatureValueHolder values. Feature map entries therefore have their own case,
	 * separate from the one for the FeatureValueHolder values at the next line.
	 */
	@Override public Adapter caseFeatureValueHolderEntry(Map.Entry<String, FeatureValueHolder> arg0) { return factory.createFeatureValueHolderEntryAdapter(); }
	@Override public Adapter caseFeatureValueHolder(FeatureValueHolder arg0) { return factory.createFeatureValueHolderAdapter(); }
	@Override public Adapter caseCodeSyncItem(CodeSyncItem arg0) { return factory.createCodeSyncItemAdapter(); }
	@Override public Adapter caseSyncEncapsulatedClassifier(SyncEncapsulatedClassifier arg0) { return factory.createSyncEncapsulatedClassifierAdapter(); }
	@Override public Adapter caseSyncStructuralFeature(SyncStructuralFeature arg0) { return factory.createSyncStructuralFeatureAdapter(); }
	@Override public Adapter caseLabeledElement(LabeledElement arg0) { return factory.createLabeledElementAdapter(); }
	@Override public Adapter caseCodeSyncEntity(CodeSyncEntity arg0) { return factory.createCodeSyncEntityAdapter(); }
	@Override public Adapter caseCodeSyncContainer(CodeSyncContainer arg0) { return factory.createCodeSyncContainerAdapter(); }
	/**
	 * CodeSyncPackage3, CodeSyncPackage and CodeSyncPackage2 each have their own case and factory
	 * method. Changing the adapter for one of them leaves the other two as they are.
	 */
	@Override public Adapter caseCodeSyncPackage3(CodeSyncPackage3 arg0) { return factory.createCodeSyncPackage3Adapter(); }
	@Override public Adapter caseCodeSyncNodeType(CodeSyncNodeType arg0) { return factory.createCodeSyncNodeTypeAdapter(); }
	@Override public Adapter caseCodeSyncPackage(CodeSyncPackage arg0) { return factory.createCodeSyncPackageAdapter(); }
	/**
	 * A CodeSyncDataType is also a UML DataType and a CodeSyncElement, so caseDataType and
	 * caseCodeSyncElement match it as well. The inherited dispatch, not this class, picks which of
	 * these cases runs.
	 */
	@Override public Adapter caseCodeSyncDataType(CodeSyncDataType arg0) { return factory.createCodeSyncDataTypeAdapter(); }
	@Override public Adapter caseSynchronizedClass(SynchronizedClass arg0) { return factory.createSynchronizedClassAdapter(); }
	/**
	 * A CodeSyncInterface is also a UML Interface and a SyncEncapsulatedClassifier, so
	 * caseInterface and caseSyncEncapsulatedClassifier match it too. Which result is used is
	 * decided by the inherited dispatch.
	 */
	@Override public Adapter caseCodeSyncInterface(CodeSyncInterface arg0) { return factory.createCodeSyncInterfaceAdapter(); }
	@Override public Adapter caseCodeSyncOperation(CodeSyncOperation arg0) { return factory.createCodeSyncOperationAdapter(); }
	@Override public Adapter caseAssociationSynchronizer(AssociationSynchronizer arg0) { return factory.createAssociationSynchronizerAdapter(); }
	@Override public Adapter caseCodeSyncPackage2(CodeSyncPackage2 arg0) { return factory.createCodeSyncPackage2Adapter(); }
	@Override public Adapter caseCodeSyncGeneralization(CodeSyncGeneralization arg0) { return factory.createCodeSyncGeneralizationAdapter(); }
	@Override public Adapter caseCodeSyncAnnotation(CodeSyncAnnotation arg0) { return factory.createCodeSyncAnnotationAdapter(); }
	@Override public Adapter caseSettings(Settings arg0) { return factory.createSettingsAdapter(); }
	@Override public Adapter caseCodeSyncParameter(CodeSyncParameter arg0) { return factory.createCodeSyncParameterAdapter(); }
	@Override public Adapter caseCodeSyncValue(CodeSyncValue arg0) { return factory.createCodeSyncValueAdapter(); }
	/**
	 * EModelElement is the Ecore base type. The UML cases that follow cover the supertypes the
	 * code sync types build on, such as Element for CodeSyncElement and Interface for
	 * CodeSyncInterface.
	 */
	@Override public Adapter caseEModelElement(EModelElement arg0) { return factory.createEModelElementAdapter(); }
	@Override public Adapter caseElement(Element arg0) { return factory.createElementAdapter(); }
	@Override public Adapter caseNamedElement(NamedElement arg0) { return factory.createNamedElementAdapter(); }
	@Override public Adapter caseNamespace(Namespace arg0) { return factory.createNamespaceAdapter(); }
	@Override public Adapter caseParameterableElement(ParameterableElement arg0) { return factory.createParameterableElementAdapter(); }
	@Override public Adapter casePackageableElement(PackageableElement arg0) { return factory.createPackageableElementAdapter(); }
	@Override public Adapter caseTemplateableElement(TemplateableElement arg0) { return factory.createTemplateableElementAdapter(); }
	/**
	 * No import names the UML Package type, so the simple name Package would resolve to
	 * java.lang.Package. The fully qualified name is needed to select the UML type.
	 */
	@Override public Adapter casePackage(org.eclipse.uml2.uml.Package arg0) { return factory.createPackageAdapter(); }
	@Override public Adapter caseRedefinableElement(RedefinableElement arg0) { return factory.createRedefinableElementAdapter(); }
	@Override public Adapter caseType(Type arg0) { return factory.createTypeAdapter(); }
	@Override public Adapter caseClassifier(Classifier arg0) { return factory.createClassifierAdapter(); }
	@Override public Adapter caseDataType(DataType arg0) { return factory.createDataTypeAdapter(); }
	@Override public Adapter caseStructuredClassifier(StructuredClassifier arg0) { return factory.createStructuredClassifierAdapter(); }
	@Override public Adapter caseEncapsulatedClassifier(EncapsulatedClassifier arg0) { return factory.createEncapsulatedClassifierAdapter(); }
	@Override public Adapter caseBehavioredClassifier(BehavioredClassifier arg0) { return factory.createBehavioredClassifierAdapter(); }
	/**
	 * Fully qualified for the same reason as Package: the simple name Class would resolve to
	 * java.lang.Class. Apart from that it uses the same factory field as every other case.
	 */
	@Override public Adapter caseClass(org.eclipse.uml2.uml.Class arg0) { return this.factory.createClassAdapter(); }
	@Override public Adapter caseInterface(Interface arg0) { return factory.createInterfaceAdapter(); }
	@Override public Adapter caseFeature(Feature arg0) { return factory.createFeatureAdapter(); }
	@Override public Adapter caseBehavioralFeature(BehavioralFeature arg0) { return factory.createBehavioralFeatureAdapter(); }
	@Override public Adapter caseOperation(Operation arg0) { return factory.createOperationAdapter(); }
	@Override public Adapter caseTypedElement(TypedElement arg0) { return factory.createTypedElementAdapter(); }
	@Override public Adapter caseMultiplicityElement(MultiplicityElement arg0) { return factory.createMultiplicityElementAdapter(); }
	@Override public Adapter caseStructuralFeature(StructuralFeature arg0) { return factory.createStructuralFeatureAdapter(); }
	@Override public Adapter caseConnectableElement(ConnectableElement arg0) { return factory.createConnectableElementAdapter(); }
	@Override public Adapter caseDeploymentTarget(DeploymentTarget arg0) { return factory.createDeploymentTargetAdapter(); }
	@Override public Adapter caseProperty(Property arg0) { return factory.createPropertyAdapter(); }
	@Override public Adapter caseRelationship(Relationship arg0) { return factory.createRelationshipAdapter(); }
	@Override public Adapter caseDirectedRelationship(DirectedRelationship arg0) { return factory.createDirectedRelationshipAdapter(); }
	@Override public Adapter caseDependency(Dependency arg0) { return factory.createDependencyAdapter(); }
	@Override public Adapter caseAbstraction(Abstraction arg0) { return factory.createAbstractionAdapter(); }
	@Override public Adapter caseRealization(Realization arg0) { return factory.createRealizationAdapter(); }
	@Override public Adapter caseInterfaceRealization(InterfaceRealization arg0) { return factory.createInterfaceRealizationAdapter(); }
	@Override public Adapter caseGeneralization(Generalization arg0) { return factory.createGeneralizationAdapter(); }
	/**
	 * EAnnotation comes from Ecore, like EModelElement, not from the UML package. Annotation
	 * objects get their own adapter kind through this case.
	 */
	@Override public Adapter caseEAnnotation(EAnnotation arg0) { return factory.createEAnnotationAdapter(); }
	@Override public Adapter caseComment(Comment arg0) { return factory.createCommentAdapter(); }
	@Override public Adapter caseParameter(Parameter arg0) { return factory.createParameterAdapter(); }
	@Override public Adapter caseValueSpecification(ValueSpecification arg0) { return factory.createValueSpecificationAdapter(); }
	@Override public Adapter caseLiteralSpecification(LiteralSpecification arg0) { return factory.createLiteralSpecificationAdapter(); }
	@Override public Adapter caseLiteralString(LiteralString arg0) { return factory.createLiteralStringAdapter(); }
	/**
	 * Fallback case that takes any EObject. Like the typed cases, it ignores its argument and
	 * returns the factory's plain EObject adapter.
	 */
	@Override public Adapter defaultCase(EObject arg0) { return factory.createEObjectAdapter(); }
}
