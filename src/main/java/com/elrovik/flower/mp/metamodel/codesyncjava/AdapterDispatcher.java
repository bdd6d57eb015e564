/*
 * Maps each kind of model object to an adapter built by a JavaAdapterFactory. It is a
 * JavaCodeSyncSwitch that returns Adapter. The switch base decides which case method runs for a
 * given object, and each case here answers by calling exactly one create method on the owner
 * factory; defaultCase supplies createDefaultAdapter as the fallback. No case reads its object
 * argument, so the adapter returned depends only on which case was selected. A null from the
 * factory is handed straight back as that case's result.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AssociationSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDataType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncItem;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncNodeType;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage3;
import com.elrovik.flower.mp.metamodel.codesync.SyncEncapsulatedClassifier;
import com.elrovik.flower.mp.metamodel.codesync.SyncStructuralFeature;
import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAnnotation;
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

class AdapterDispatcher extends JavaCodeSyncSwitch<Adapter>
{
  /**
   * Factory that builds every adapter this switch returns. It is final and assigned once by the
   * constructor, so a dispatcher always delegates to the same factory.
   */
  final JavaAdapterFactory owner;

  /**
   * Stores owner as given. A null owner is accepted here and only fails, with a
   * NullPointerException, when the first case method calls into it.
   */
  AdapterDispatcher(JavaAdapterFactory owner)
  {
    this.owner = owner;
  }

  /**
   * JavaElementBase implements JavaSyncMarkerE, so its instances are candidates for this case.
   */
  @Override
  public Adapter caseJavaSyncMarkerE(JavaSyncMarkerE object)
  {
    return owner.createMarkerEAdapter();
  }

  /**
   * In the Java-specific cases the create method follows the parameter type, not the case name:
   * caseSyncModel receives JavaSyncMarkerB and returns the B marker adapter, and caseSyncOperation
   * further down receives ClassSync2.
   */
  @Override
  public Adapter caseSyncModel(JavaSyncMarkerB object)
  {
    return owner.createMarkerBAdapter();
  }

  @Override
  public Adapter caseSyncPackage(JavaSyncMarkerC object)
  {
    return owner.createMarkerCAdapter();
  }

  @Override
  public Adapter caseSyncClass(JavaSync object)
  {
    return owner.createJavaSyncAdapter();
  }

  @Override
  public Adapter caseSyncInterface(JavaCodeSyncElement object)
  {
    return owner.createJavaCodeSyncElementAdapter();
  }

  /**
   * JavaSubtypeMarker extends CodeSyncDataType, so such objects are also candidates for
   * caseSyncDataTypeRef; which of the two answers is decided by the switch base.
   */
  @Override
  public Adapter caseSyncDataType(JavaSubtypeMarker object)
  {
    return owner.createSubtypeMarkerAdapter();
  }

  @Override
  public Adapter caseSyncOperation(ClassSync2 object)
  {
    return owner.createClassSync2Adapter();
  }

  @Override
  public Adapter caseSyncProperty(JavaCodeSyncItem object)
  {
    return owner.createJavaCodeSyncItemAdapter();
  }

  /**
   * JavaTypeMarker likewise extends CodeSyncGeneralization, so it overlaps with
   * caseSyncGeneralizationRef further down.
   */
  @Override
  public Adapter caseSyncGeneralization(JavaTypeMarker object)
  {
    return owner.createTypeMarkerAdapter();
  }

  @Override
  public Adapter caseSyncDependency(JavaSyncMarkerD object)
  {
    return owner.createMarkerDAdapter();
  }

  /**
   * JavaDataBase implements JavaSyncMarkerA and so can reach this case.
   */
  @Override
  public Adapter caseSyncComment(JavaSyncMarkerA object)
  {
    return owner.createMarkerAAdapter();
  }

  /**
   * Every case whose parameter is an EMF or UML2 metamodel type, from here through
   * caseEAnnotation, calls the factory method named after that type.
   */
  @Override
  public Adapter caseEModelElement(EModelElement object)
  {
    return owner.createEModelElementAdapter();
  }

  @Override
  public Adapter caseElement(Element object)
  {
    return owner.createElementAdapter();
  }

  @Override
  public Adapter caseNamedElement(NamedElement object)
  {
    return owner.createNamedElementAdapter();
  }

  @Override
  public Adapter caseNamespace(Namespace object)
  {
    return owner.createNamespaceAdapter();
  }

  @Override
  public Adapter caseParameterableElement(ParameterableElement object)
  {
    return owner.createParameterableElementAdapter();
  }

  @Override
  public Adapter casePackageableElement(PackageableElement object)
  {
    return owner.createPackageableElementAdapter();
  }

  @Override
  public Adapter caseTemplateableElement(TemplateableElement object)
  {
    return owner.createTemplateableElementAdapter();
  }

  /**
   * Fully qualified because the simple name Package would otherwise resolve to java.lang.Package,
   * which is imported implicitly.
   */
  @Override
  public Adapter casePackage(org.eclipse.uml2.uml.Package object)
  {
    return owner.createPackageAdapter();
  }

  /**
   * Cases with a Ref or Def suffix take code-sync types whose names differ from the case name, and
   * the adapter again matches the parameter type: here a CodeSyncPackage3 adapter.
   */
  @Override
  public Adapter caseSyncElementRef(CodeSyncPackage3 object)
  {
    return owner.createCodeSyncPackage3Adapter();
  }

  @Override
  public Adapter caseSyncBase(CodeSyncElement object)
  {
    return owner.createCodeSyncElementAdapter();
  }

  @Override
  public Adapter caseSyncPackageRef(CodeSyncPackage object)
  {
    return owner.createCodeSyncPackageAdapter();
  }

  @Override
  public Adapter caseSyncModelRef(CodeSyncNodeType object)
  {
    return owner.createCodeSyncNodeTypeAdapter();
  }

  @Override
  public Adapter caseRedefinableElement(RedefinableElement object)
  {
    return owner.createRedefinableElementAdapter();
  }

  @Override
  public Adapter caseType(Type object)
  {
    return owner.createTypeAdapter();
  }

  @Override
  public Adapter caseClassifier(Classifier object)
  {
    return owner.createClassifierAdapter();
  }

  @Override
  public Adapter caseStructuredClassifier(StructuredClassifier object)
  {
    return owner.createStructuredClassifierAdapter();
  }

  @Override
  public Adapter caseEncapsulatedClassifier(EncapsulatedClassifier object)
  {
    return owner.createEncapsulatedClassifierAdapter();
  }

  @Override
  public Adapter caseBehavioredClassifier(BehavioredClassifier object)
  {
    return owner.createBehavioredClassifierAdapter();
  }

  /**
   * Fully qualified for the same reason as casePackage, since Class alone would mean
   * java.lang.Class.
   */
  @Override
  public Adapter caseClass(org.eclipse.uml2.uml.Class object)
  {
    return owner.createClassAdapter();
  }

  @Override
  public Adapter caseSyncEncapsulatedClassifier(SyncEncapsulatedClassifier object)
  {
    return owner.createSyncEncapsulatedClassifierAdapter();
  }

  @Override
  public Adapter caseSyncClassRef(SynchronizedClass object)
  {
    return owner.createSynchronizedClassAdapter();
  }

  @Override
  public Adapter caseInterface(org.eclipse.uml2.uml.Interface object)
  {
    return owner.createInterfaceAdapter();
  }

  @Override
  public Adapter caseSyncInterfaceRef(CodeSyncInterface object)
  {
    return owner.createCodeSyncInterfaceAdapter();
  }

  @Override
  public Adapter caseDataType(DataType object)
  {
    return owner.createDataTypeAdapter();
  }

  @Override
  public Adapter caseSyncDataTypeRef(CodeSyncDataType object)
  {
    return owner.createCodeSyncDataTypeAdapter();
  }

  @Override
  public Adapter caseFeature(Feature object)
  {
    return owner.createFeatureAdapter();
  }

  @Override
  public Adapter caseBehavioralFeature(BehavioralFeature object)
  {
    return owner.createBehavioralFeatureAdapter();
  }

  @Override
  public Adapter caseOperation(Operation object)
  {
    return owner.createOperationAdapter();
  }

  @Override
  public Adapter caseSyncFeatureRef(CodeSyncItem object)
  {
    return owner.createCodeSyncItemAdapter();
  }

  /**
   * The parameter is SyncStructuralFeature, not an operation type, so this returns the
   * structural-feature adapter.
   */
  @Override
  public Adapter caseSyncOperationRef(SyncStructuralFeature object)
  {
    return owner.createSyncStructuralFeatureAdapter();
  }

  @Override
  public Adapter caseSyncOperationDef(CodeSyncOperation object)
  {
    return owner.createCodeSyncOperationAdapter();
  }

  @Override
  public Adapter caseTypedElement(TypedElement object)
  {
    return owner.createTypedElementAdapter();
  }

  @Override
  public Adapter caseMultiplicityElement(MultiplicityElement object)
  {
    return owner.createMultiplicityElementAdapter();
  }

  @Override
  public Adapter caseStructuralFeature(StructuralFeature object)
  {
    return owner.createStructuralFeatureAdapter();
  }

  @Override
  public Adapter caseConnectableElement(ConnectableElement object)
  {
    return owner.createConnectableElementAdapter();
  }

  @Override
  public Adapter caseDeploymentTarget(DeploymentTarget object)
  {
    return owner.createDeploymentTargetAdapter();
  }

  @Override
  public Adapter caseProperty(Property object)
  {
    return owner.createPropertyAdapter();
  }

  /**
   * Typed by AssociationSynchronizer, so a property reference gets the association-synchronizer
   * adapter.
   */
  @Override
  public Adapter caseSyncPropertyRef(AssociationSynchronizer object)
  {
    return owner.createAssociationSynchronizerAdapter();
  }

  @Override
  public Adapter caseRelationship(Relationship object)
  {
    return owner.createRelationshipAdapter();
  }

  @Override
  public Adapter caseDirectedRelationship(DirectedRelationship object)
  {
    return owner.createDirectedRelationshipAdapter();
  }

  @Override
  public Adapter caseGeneralization(Generalization object)
  {
    return owner.createGeneralizationAdapter();
  }

  @Override
  public Adapter caseSyncGeneralizationRef(CodeSyncGeneralization object)
  {
    return owner.createCodeSyncGeneralizationAdapter();
  }

  @Override
  public Adapter caseDependency(Dependency object)
  {
    return owner.createDependencyAdapter();
  }

  @Override
  public Adapter caseAbstraction(Abstraction object)
  {
    return owner.createAbstractionAdapter();
  }

  @Override
  public Adapter caseRealization(Realization object)
  {
    return owner.createRealizationAdapter();
  }

  @Override
  public Adapter caseInterfaceRealization(InterfaceRealization object)
  {
    return owner.createInterfaceRealizationAdapter();
  }

  /**
   * Receives CodeSyncPackage2 and returns that type's adapter rather than a dependency adapter.
   */
  @Override
  public Adapter caseSyncDependencyRef(CodeSyncPackage2 object)
  {
    return owner.createCodeSyncPackage2Adapter();
  }

  /**
   * EAnnotation is an Ecore type; apart from EModelElement and defaultCase's EObject, it is the
   * only non-UML2 metamodel type handled here.
   */
  @Override
  public Adapter caseEAnnotation(EAnnotation object)
  {
    return owner.createEAnnotationAdapter();
  }

  /**
   * Separate from caseSyncComment above, which takes JavaSyncMarkerA; this case takes
   * CodeSyncAnnotation.
   */
  @Override
  public Adapter caseSyncComment2(CodeSyncAnnotation object)
  {
    return owner.createCodeSyncAnnotationAdapter();
  }

  /**
   * Fallback case of the switch. It is typed by EObject, so it can take any model object, and it
   * answers with the factory's default adapter.
   */
  @Override
  public Adapter defaultCase(EObject object)
  {
    return owner.createDefaultAdapter();
  }
}
