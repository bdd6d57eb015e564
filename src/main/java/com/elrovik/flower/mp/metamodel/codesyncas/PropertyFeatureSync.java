package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.Property;

import unnamed.Attributed;
import unnamed.ModuleScope;
import unnamed.SourceNode;
import unnamed.VisibilityConstants;

public class PropertyFeatureSync extends 
	AbstractFeatureMapping<Property, Attributed, SourceNode> {
	
	private PropertySyncDelegate propertyHelper;
	
	protected FeatureSyncBase featureHelper;

	public PropertyFeatureSync(PropertySyncDelegate propertyAdapter) {
		this.propertyHelper = propertyAdapter;
		this.propertyHelper.featureSync = this;
	}

	@Override
	protected Attributed findFeature(Property feature, SourceNode featureOwner) {
		ModuleScope moduleScope = (ModuleScope) featureOwner.getRange();
		Attributed fieldDeclaration =  moduleScope.declareSymbol(feature.getName(), VisibilityConstants.DEFAULT, null);
		return fieldDeclaration;
	}

	@Override
	protected SyncResult buildSyncAction(Property feature, SourceNode featureOwner, Attributed article) throws CodeSyncException {
		SyncResult result = new SyncResult();

		result.add(propertyHelper.syncProperty(feature, article));
		return result;
	}

	@Override
	protected void writeValue(Property feature, SourceNode featureOwner, Attributed fieldDeclaration) {
		ModuleScope moduleScope = (ModuleScope) featureOwner.getRange();
		moduleScope.setFlag(fieldDeclaration.getName(), fieldDeclaration.isFlag());
	}

	@Override
	protected void copyValue(Attributed sourceArticle, Attributed targetArticle,
			SourceNode targetContext) {
		ModuleScope moduleScope = (ModuleScope) targetContext.getRange();
		moduleScope.unlinkSymbols(sourceArticle, targetArticle);
	}
}
