package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.Type;

/**
 * The <b>Adapter Switch</b> for the model. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for the adapted class of the model, starting with the actual class and then proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * @see com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLPackage
 */
class AdapterTypeSwitch extends TypeSwitch<Adapter> {

	/**
	 * The factory that owns this switch.
	 */
	final CodeSyncXMLAdapterFactory owner;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	AdapterTypeSwitch(CodeSyncXMLAdapterFactory owner) {
		// Every case calls the owner, so a null owner fails on the first switch.
		this.owner = owner;
	}

	@Override
	public Adapter caseCodeSyncXMLElement(CodeSyncXMLElement object) {
		// If the factory returns null here, doSwitchId moves on to caseClassifier, the next case
		// for a CodeSyncXMLElement.
		return owner.createCodeSyncXMLElementAdapter();
	}

	@Override
	public Adapter caseNamedValue(NamedValue object) {
		// If this returns null, a NamedValue goes on to caseNamedElement and then to
		// caseDiagramModel.
		return owner.createNamedValueAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseModelElement(EModelElement object) {
		// Last typed case for both IDs before caseDefault; it is reached only when every earlier
		// factory call returned null.
		return owner.createEModelElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseElement(Element object) {
		// For a NamedValue this comes after caseDiagramModel, but for a CodeSyncXMLElement it
		// comes after caseParameterableElement.
		return owner.createElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseNamedElement(NamedElement object) {
		// For a NamedValue this is the first inherited case, reached before the DiagramModel case.
		return owner.createNamedElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Namespace</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Namespace</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseNamespace(Namespace object) {
		return owner.createNamespaceAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Redefinable Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Redefinable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseRedefinableElement(RedefinableElement object) {
		return owner.createRedefinableElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseParameterableElement(ParameterableElement object) {
		return owner.createParameterableElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter casePackageableElement(PackageableElement object) {
		return owner.createPackageableElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseType(Type object) {
		return owner.createTypeAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Templateable Element</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Templateable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseTemplateableElement(TemplateableElement object) {
		return owner.createTemplateableElementAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Classifier</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Classifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseClassifier(Classifier object) {
		return owner.createClassifierAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagram Model</em>'.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseDiagramModel(CodeSyncElement object) {
		// For a CodeSyncXMLElement this comes right after caseClassifier; for a NamedValue it
		// comes after caseNamedElement.
		return owner.createDiagramModelAdapter();
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; this is the last case.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	@Override
	public Adapter caseDefault(EObject object) {
		// Reached for unknown classifier IDs, and for classes outside root that have no super
		// types. It is also reached when every earlier case returned null.
		return owner.createEObjectAdapter();
	}

} //AdapterTypeSwitch
