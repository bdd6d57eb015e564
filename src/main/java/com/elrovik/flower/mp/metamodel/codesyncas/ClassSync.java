/*
 * Synchronizes a UML Class with its source node. Besides the inherited features, it handles the
 * classifier's generalization. After the inherited annotation step, it syncs owned attributes,
 * operations and interface realizations through helpers given to the constructor. Label, symbols
 * and imports are read from the node's range cast to ModuleScope.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import unnamed.ModuleScope;
import unnamed.SourceNode;

public class ClassSync extends AbstractElementSync<Class> {
	private PropertyCodeSync					attributeSync;
	private InterfaceRealizationCodeSync		realizationSync;

	public ClassSync(SyncContext context, PropertyCodeSync attributeSync, OperationCodeSync operationSync,
			EAnnotationCodeSync eaSync, InterfaceRealizationCodeSync realizationSync) {
		super(context, operationSync, eaSync);
		this.attributeSync = attributeSync;
		// Back-references are set on the helpers, so a helper shared by two ClassSync objects
		// points only at the last one built.
		this.attributeSync.context = this;
		this.realizationSync = realizationSync;
		this.realizationSync.classResolver = this;
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		Collection<EStructuralFeature> res = super.getFeatures();
		// The list from super is extended in place, so the inherited getFeatures must return a
		// modifiable collection.
		res.add(UMLPackage.eINSTANCE.getClassifier_Generalization());
		return res;
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, ValueHolder<?> valueHolder) throws CodeSyncException {
		SourceNode wrapperElement = valueHolder.getElement();
		if (wrapperElement == null)
			throw new IllegalArgumentException(nullMessage);
		switch (feature.getFeatureID()) {
		// the classifier's generalizations
		case UMLPackage.CLASSIFIER__GENERALIZATION:
			List<Generalization> generalizations = new ArrayList<Generalization>();
			// A null label means no superclass and yields an empty list. A non-null label yields
			// exactly one Generalization whose general is the resolved Class.
			String optionalNamed = ((ModuleScope) wrapperElement.getRange()).getLabel();
			if (optionalNamed != null) {
				Class general = (Class) CodeSyncUtil.resolveType(optionalNamed, new ModeTypeProvider(1), modelScope, searchContext);
				Generalization generalization = CodeSyncFactory.INSTANCE.getExtraFactory();
				generalization.setGeneral(general);
				generalizations.add(generalization);
			}
			return generalizations;
		default:
			return super.getTypeValue(feature, valueHolder);
		}
	}

	@Override
	protected SyncResult createAnnotations(Class mmClass, ValueHolder<?> valueHolder) throws CodeSyncException {
		SyncResult res = super.createAnnotations(mmClass, valueHolder);
		SourceNode wrapperElement = valueHolder.getElement();

		// Each helper compares one model list with the matching source list: attributes with
		// symbols, operations with methods, realizations with imports. Each result is added to the
		// inherited step's result.
		EList<Property> attributes = mmClass.getOwnedAttributes();
		List attrSymbols = ((ModuleScope) wrapperElement.getRange()).getSymbols();
		res.add(attributeSync.sync(attributes, attrSymbols));

		EList<Operation> operations = mmClass.getOwnedOperations();
		List methodScopes = wrapperElement.getRange().getMethods();
		res.add(operationSync.sync(operations, methodScopes));

		EList<InterfaceRealization> realizations = mmClass.getInterfaceRealizations();
		List wrapperImports = ((ModuleScope) wrapperElement.getRange()).getImports();
		res.add(realizationSync.sync(realizations, wrapperImports));

		return res;
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, Class context, Object value) {
		switch (feature.getFeatureID()) {
		// the classifier's generalizations
		case UMLPackage.CLASSIFIER__GENERALIZATION: {
			EList<Generalization> oldGeneralization = (EList<Generalization>) context.eGet(feature);
			// Only the first existing generalization is compared, and its general is captured
			// before the list is replaced.
			Generalization old = oldGeneralization.isEmpty() ? null : oldGeneralization.get(0);
			Object oldGeneral = old == null ? null : old.eGet(UMLPackage.eINSTANCE.getGeneralization_General());

			CodeSyncUtil.setFeatureList(context, (List<Generalization>) value, feature);

			// The general is read again from the same old object, not from the new list. The map
			// entry, keyed by the old Generalization, holds the pair old general, new general.
			Object newGeneralization = old == null ? null
					: old.eGet(UMLPackage.eINSTANCE.getGeneralization_General());
			if (oldGeneral != null && newGeneralization != null)
				syncContext.getChangedReferences().put(old, new Element[] { (Element) oldGeneral, (Element) newGeneralization });

			return;
		}
		}

		super.setFeatureValue(feature, context, value);
	}

	private static final String	nullMessage	= "".intern();
}
