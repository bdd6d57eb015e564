/*
 * Supplies UML elements to the class metamodel and generates operations on UML classes. Each
 * generated or copied operation is added to its class by an AddCommand that runs at once inside
 * the caller's compound command, so undoing that compound command removes it. getMethods gathers
 * the operations inherited from all parent classes and implemented interfaces that the class could
 * still override. It uses findOverride, which compares names and non-return parameter types, to
 * drop operations the class already redeclares. overrideOperation then copies one such operation
 * into the class.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementAdapter;
import com.elrovik.flower.mediaprovider.PropertyGenerator;
import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * The class metamodel's item provider for UML elements; element and feature changes are ignored.
 * It generates the getters and setters of properties and overrides the inherited operations.
 */
public class ElementItemProvider extends org.eclipse.uml2.uml.edit.providers.ElementItemProvider implements ChangeHandler, PropertyGenerator, ElementAdapter {

	public ElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public void handleFeatureChange(ChangeContext changeContext, EObject eObject, FeatureChange featureChange) {
	}

	public void handleElementChange(ChangeContext changeContext, Element element, Set<EObject> added, Set<EObject> removed) {
	}

	/**
	 * Each call returns a fresh, empty data object. Because getPropertyData goes through this
	 * method, a subclass that overrides it also changes the final-type check in generate.
	 */
	public GSPropertyData createPropertyData(Property property) {
		return new GSPropertyData();
	}

	/**
	 * Only the nearest package is returned; an element outside any package yields an empty list.
	 */
	public List<Package> getPackages(Element element) {
		Package pkg = element.getNearestPackage();
		return pkg == null ? Collections.<Package>emptyList() : Collections.singletonList(pkg);
	}

	public GSPropertyData getPropertyData(Property property) {
		return createPropertyData(property);
	}

	public void generate(Property property, GSPropertyParameters propertyParameters, GSMethodParameters methodParameters, CompoundCommand cc) {
		// The property must be owned by a UML Class; any other owner makes this cast throw
		// ClassCastException.
		org.eclipse.uml2.uml.Class owner = (org.eclipse.uml2.uml.Class) property.getOwner();
		// Only the first character is upper-cased, so "count" gives "Count" and "xValue" gives
		// "XValue"; a null or empty property name gives "".
		String name = property.getName() == null || property.getName().length() == 0 ? "" : Character.toUpperCase(property.getName().charAt(0)) + property.getName().substring(1);
		if (propertyParameters.isCreateGetter() || propertyParameters.isCreateSpecificGetter()) {
			Operation getter = createOperation(name, methodParameters);
			// The getter gets an unnamed return result whose type is the property's type.
			getter.createReturnResult(null, property.getType());
			addOperation(owner, getter, cc);
		}
		// A setter needs a setter flag, and either the property data must not report a final type
		// or the method parameters must allow setters on final properties.
		if ((propertyParameters.isCreateSetter() || propertyParameters.isCreateSpecificSetter())
				&& (!getPropertyData(property).getFinalType() || methodParameters.isAddSetterToFinalProperty())) {
			Operation setter = createOperation(name, methodParameters);
			// The setter has one in-parameter named and typed like the property, and no return
			// result.
			setter.createOwnedParameter(property.getName(), property.getType());
			addOperation(owner, setter, cc);
		}
	}

	protected Operation createOperation(String name, GSMethodParameters methodParameters) {
		Operation operation = UMLFactory.eINSTANCE.createOperation();
		operation.setName(name);
		// If the visibility code matches no VisibilityKind, get returns null and the operation
		// keeps its default visibility.
		VisibilityKind visibility = VisibilityKind.get(methodParameters.getVisibilityType());
		if (visibility != null)
			operation.setVisibility(visibility);
		// The isLeaf flag is what makes an operation final, and getMethods skips leaf operations.
		operation.setIsLeaf(methodParameters.isCreateAsFinal());
		return operation;
	}

	protected void addOperation(org.eclipse.uml2.uml.Class clazz, Operation operation, CompoundCommand command) {
		// appendAndExecute runs the AddCommand at once and only keeps it in the compound command
		// if it can execute.
		command.appendAndExecute(AddCommand.create(EditingContext.getEditingContext(clazz), clazz, UMLPackage.Literals.CLASS__OWNED_OPERATION, operation));
	}

	public List<?> getMethods(org.eclipse.uml2.uml.Class clazz) {
		// The LinkedHashSet keeps the first order of discovery: class parents, then each interface
		// followed by its parents. A supertype reached both ways is visited once.
		Set<Classifier> supertypes = new LinkedHashSet<Classifier>(clazz.allParents());
		for (Interface contract : clazz.getAllImplementedInterfaces()) {
			supertypes.add(contract);
			supertypes.addAll(contract.allParents());
		}
		List<Operation> methods = new ArrayList<Operation>();
		for (Classifier supertype : supertypes) {
			for (Operation operation : supertype.getOperations()) {
				// An operation counts only if it is not private, static or leaf and the class does
				// not yet redeclare it. For example, a parent's foo(int) is dropped when the class
				// owns foo(int), but kept when the class owns only foo(String).
				if (operation.getVisibility() != VisibilityKind.PRIVATE_LITERAL && !operation.isStatic() && !operation.isLeaf() && findOverride(clazz, operation) == null)
					methods.add(operation);
			}
		}
		return methods;
	}

	protected Operation findOverride(org.eclipse.uml2.uml.Class clazz, Operation operation) {
		for (Operation owned : clazz.getOwnedOperations()) {
			// Names must be equal and non-null, and the parameter type lists must be equal element
			// by element in order; return type and visibility play no part.
			if (owned.getName() != null && owned.getName().equals(operation.getName()) && parameterTypes(owned).equals(parameterTypes(operation)))
				return owned;
		}
		return null;
	}

	private List<Object> parameterTypes(Operation operation) {
		List<Object> types = new ArrayList<Object>();
		for (Parameter parameter : operation.getOwnedParameters()) {
			// Return parameters are left out, so operations that differ only in result type still
			// match.
			if (parameter.getDirection() != ParameterDirectionKind.RETURN_LITERAL)
				types.add(parameter.getType());
		}
		return types;
	}

	public void overrideOperation(org.eclipse.uml2.uml.Class clazz, Operation operation, CompoundCommand command) {
		// Only the name, visibility and owned parameters are set on the copy. Parameters keep
		// their direction, so the return parameter, and with it the result type, is carried over.
		Operation copy = UMLFactory.eINSTANCE.createOperation();
		copy.setName(operation.getName());
		copy.setVisibility(operation.getVisibility());
		for (Parameter parameter : operation.getOwnedParameters())
			copy.createOwnedParameter(parameter.getName(), parameter.getType()).setDirection(parameter.getDirection());
		addOperation(clazz, copy, command);
	}
}
