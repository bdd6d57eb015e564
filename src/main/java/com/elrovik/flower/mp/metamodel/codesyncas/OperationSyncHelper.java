/*
 * Reads a HolderNode method into a UML Operation one structural feature at a time. getFeatures
 * lists the five features the base SyncState reads, and getTypeValue turns each into a model
 * value. setFeatureValue writes the values, sending owned parameters through
 * CodeSyncUtil.updateParameters and all others to the base. Tags go through the shared
 * EAnnotationCodeSync over all of the method's nodes. Types resolve in mode 0 against the model
 * scope of context.context, with currentOperation as the search context, so both must be set
 * before a read.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.HolderNode;
import unnamed.HookNode;
import unnamed.Options;
import unnamed.VisibilityConstants;

/**
 * Reads a method into its operation: the name, visibility, static flag, return type,
 * parameters and tags.
 */
public class OperationSyncHelper extends SyncState<Operation, HolderNode> {

	/**
	 * Supplies, through its own context, the model scope that return and parameter types resolve
	 * against.
	 */
	protected OperationCodeSync context;

	/**
	 * The operation being read. It serves as the search context for type resolution and must be
	 * set before getTypeValue runs.
	 */
	protected Operation currentOperation;

	protected EAnnotationCodeSync eaSync;

	public OperationSyncHelper(SyncContext context, EAnnotationCodeSync eaSync) {
		super(context);
		this.eaSync = eaSync;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Arrays.asList(UMLPackage.eINSTANCE.getNamedElement_Name(), UMLPackage.eINSTANCE.getNamedElement_Visibility(),
				UMLPackage.eINSTANCE.getFeature_IsStatic(), UMLPackage.eINSTANCE.getOperation_Type(), UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, HolderNode method) {
		// The return type comes from the method's type name, resolved as a type in mode 0.
		if (feature == UMLPackage.eINSTANCE.getOperation_Type())
			return CodeSyncUtil.resolveType(method.getTypeName(), new ModeTypeProvider(0), context.context.modelScope, currentOperation);
		// Visibility and the static flag are read through HookNode, so the method must be one. The
		// label must also be a VisibilityConstants.
		if (feature == UMLPackage.eINSTANCE.getNamedElement_Visibility())
			return ElementKeys.toVisibilityKind((VisibilityConstants) ((HookNode) method).getLabel());
		if (feature == UMLPackage.eINSTANCE.getFeature_IsStatic())
			return ((HookNode) method).isFlag();
		if (feature == UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter()) {
			// Builds fresh parameters on every read, one per option. value1 is the name and value2
			// is the type name; for example, two options give two new parameters in option order.
			// updateParameters then merges them into the operation.
			List<Parameter> parameters = new ArrayList<Parameter>();
			for (Options option : method.getOptionList()) {
				Parameter parameter = UMLFactory.eINSTANCE.createParameter();
				parameter.setName(option.getValue1());
				parameter.setType(CodeSyncUtil.resolveType(option.getValue2(), new ModeTypeProvider(0), context.context.modelScope, currentOperation));
				parameters.add(parameter);
			}
			return parameters;
		}
		// The only feature left is the name, taken from the element name.
		return method.getElementName();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void setFeatureValue(EStructuralFeature feature, Operation operation, Object value) {
		// Parameters cannot be set as a plain value, so they are merged by updateParameters
		// instead.
		if (feature == UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter())
			CodeSyncUtil.updateParameters(operation, (List<Parameter>) value, feature);
		else
			super.setFeatureValue(feature, operation, value);
	}

	@Override
	protected SyncResult createAnnotations(Operation operation, HolderNode method) throws CodeSyncException {
		// The operation's annotations are synced against every node of the method, not only its
		// tag nodes.
		return eaSync.sync(operation.getEAnnotations(), method.getAllNodes());
	}
}
