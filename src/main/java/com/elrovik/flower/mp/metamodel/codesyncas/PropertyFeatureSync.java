/*
 * Writes UML Properties into the symbols of the ModuleScope held by a SourceNode's range. create
 * declares a symbol named after the property with default visibility. sync delegates to
 * PropertySyncDelegate.syncProperty. onSynced copies the declaration's flag into the scope by
 * name. remove deletes the symbol by name, and insert links a declaration after an anchor. Every
 * step reaches the scope by casting the owner's range to ModuleScope.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.Property;

import unnamed.Attributed;
import unnamed.ModuleScope;
import unnamed.SourceNode;
import unnamed.VisibilityConstants;

public class PropertyFeatureSync extends 
	ObjectMapping<Property, Attributed, SourceNode> {
	
	private PropertySyncDelegate propertyHelper;
	
	protected FeatureSyncBase featureHelper;

	public PropertyFeatureSync(PropertySyncDelegate propertyAdapter) {
		this.propertyHelper = propertyAdapter;
		// The delegate is given a back-reference to this sync at construction.
		this.propertyHelper.featureSync = this;
	}

	@Override
	protected Attributed create(Property feature, SourceNode featureOwner) {
		ModuleScope moduleScope = (ModuleScope) featureOwner.getRange();
		// The symbol is declared under the property's name with default visibility and a null
		// third argument.
		Attributed fieldDeclaration =  moduleScope.declareSymbol(feature.getName(), VisibilityConstants.DEFAULT, null);
		return fieldDeclaration;
	}

	@Override
	protected SyncResult sync(Property feature, SourceNode featureOwner, Attributed article) throws CodeSyncException {
		SyncResult result = new SyncResult();

		// The delegate does the per-field work; its result is wrapped in a fresh SyncResult.
		result.add(propertyHelper.syncProperty(feature, article));
		return result;
	}

	@Override
	protected void onSynced(Property feature, Attributed fieldDeclaration, Attributed anchor, SourceNode featureOwner) {
		ModuleScope moduleScope = (ModuleScope) featureOwner.getRange();
		// The flag is stored in the scope under the field name, so the scope entry mirrors the
		// declaration's flag after each sync.
		moduleScope.setFlag(fieldDeclaration.getName(), fieldDeclaration.isFlag());
	}

	@Override
	protected void remove(Property feature, SourceNode featureOwner, Attributed fieldDeclaration) {
		((ModuleScope) featureOwner.getRange()).removeSymbol(fieldDeclaration.getName());
	}

	// Places a field that is not yet among the scope's fields after the anchor.
	@Override
	protected void insert(Attributed sourceArticle, Attributed targetArticle,
			SourceNode targetContext) {
		ModuleScope moduleScope = (ModuleScope) targetContext.getRange();
		// A field already in the scope's symbols is left where it is, so it is never linked twice.
		if (!moduleScope.getSymbols().contains(targetArticle))
			moduleScope.linkSymbols(sourceArticle, targetArticle);
	}
}
