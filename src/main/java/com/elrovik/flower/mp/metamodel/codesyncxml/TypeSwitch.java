package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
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
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * @see com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXMLPackage
 */
public class TypeSwitch<T> {

	/**
	 * Package whose classifiers are dispatched by classifier ID; it is static, so every switch
	 * instance shares it.
	 */
	protected static CodeSyncXMLPackage root;
	/**
	 * Shared by every switch instance. While true, doSwitchId runs only the object's own case and
	 * doSwitchClass returns the super type list instead of a case result.
	 */
	public static boolean bypass;

	/**
	 * Only a construction made while bypass is false and root is still null sets root to
	 * CodeSyncXMLPackage.INSTANCE. Any other construction writes the current value back, so root
	 * stays as it was, possibly null.
	 */
	public TypeSwitch() {
		CodeSyncXMLPackage root = TypeSwitch.root;
		if (!bypass) {
			if (root != null) return;
			root = CodeSyncXMLPackage.INSTANCE;
		}
		TypeSwitch.root = root;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// The object must not be null, because its runtime EClass picks the starting case.
		return doSwitchClass(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitchClass(EClass theEClass, EObject theEObject) {
		// Read once so that this call uses one mode throughout, even though line 61 may flip the
		// static field.
		boolean bypass = TypeSwitch.bypass;
		// Classes contained directly in root are dispatched by ID. Any other class climbs through
		// its first super type only, and reaches caseDefault when it has no super types.
		if (!bypass && theEClass.eContainer() == root) {
			return doSwitchId(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();

			// when bypassed, the super type list itself is handed back
			Object result = bypass ? eSuperTypes : eSuperTypes.isEmpty() ? caseDefault(theEObject) : doSwitchClass(eSuperTypes.get(0), theEObject);
			// While SyncState.counter is nonzero, each pass through this branch inverts the shared
			// flag, so the next switch on any instance runs in the opposite mode.
			if (SyncState.counter != 0) TypeSwitch.bypass = !bypass;
			return (T) result;
		}
	}

	/**
	 * The object's own case runs first, then the inherited cases in a fixed order, with
	 * caseDefault last; the first non-null result wins. In bypass mode only the own case runs, and
	 * its result is returned even when it is null.
	 */
	protected T doSwitchId(int classifierID, EObject theEObject) {
		boolean bypass = TypeSwitch.bypass;
		switch(classifierID) {
			case CodeSyncXMLPackage.CODE_SYNC_XML_ELEMENT: {
				// ID 0 is taken to mean CodeSyncXMLElement; any other object arriving with this ID
				// fails the cast.
				CodeSyncXMLElement xmlElement = (CodeSyncXMLElement) theEObject;
				T result = caseCodeSyncXMLElement(xmlElement);
				if (!bypass && result == null) result = caseClassifier(xmlElement);
				if (!bypass && result == null) result = caseDiagramModel(xmlElement);
				if (!bypass && result == null) result = caseNamespace(xmlElement);
				if (!bypass && result == null) result = caseRedefinableElement(xmlElement);
				if (!bypass && result == null) result = caseType(xmlElement);
				if (!bypass && result == null) result = caseTemplateableElement(xmlElement);
				if (!bypass && result == null) result = casePackageableElement(xmlElement);
				if (!bypass && result == null) result = caseNamedElement(xmlElement);
				if (!bypass && result == null) result = caseParameterableElement(xmlElement);
				if (!bypass && result == null) result = caseElement(xmlElement);
				if (!bypass && result == null) result = caseModelElement(xmlElement);
				if (!bypass && result == null) result = caseDefault(theEObject);
				return result;
			}
			case CodeSyncXMLPackage.NAMED_VALUE: {
				// ID 1 is taken to mean NamedValue, and the cast fails for anything else.
				NamedValue namedValue = (NamedValue) theEObject;
				T result = caseNamedValue(namedValue);
				if (!bypass && result == null) result = caseNamedElement(namedValue);
				if (!bypass && result == null) result = caseDiagramModel(namedValue);
				if (!bypass && result == null) result = caseElement(namedValue);
				if (!bypass && result == null) result = caseModelElement(namedValue);
				if (!bypass && result == null) result = caseDefault(theEObject);
				return result;
			}
			// Unknown IDs go straight to caseDefault in either mode.
			default: return caseDefault(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Code Sync XML Element</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Code Sync XML Element</em>'.
	 */
	public T caseCodeSyncXMLElement(CodeSyncXMLElement object) {
		// Subclasses override only the cases they handle. A null return lets doSwitchId go on to
		// the next case in its order.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Value</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Value</em>'.
	 */
	public T caseNamedValue(NamedValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseElement(Element object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNamedElement(NamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Namespace</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Namespace</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNamespace(Namespace object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Redefinable Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Redefinable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRedefinableElement(RedefinableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameterable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameterableElement(ParameterableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Packageable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePackageableElement(PackageableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseType(Type object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Templateable Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Templateable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTemplateableElement(TemplateableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Classifier</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Classifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseClassifier(Classifier object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagram Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiagramModel(CodeSyncElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDefault(EObject object) {
		// Last case in every path. Its null becomes the result of doSwitch when nothing earlier
		// matched.
		return null;
	}
} //TypeSwitch
