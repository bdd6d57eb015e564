package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Writes a list of model elements into the code declarations of a parent: creates the missing
 * declarations, removes those of marked elements and keeps the model's order. A code sync
 * element keeps its declaration in its data.
 * @param <ME> type of the model element
 * @param <AE> type of the code declaration
 * @param <PAE> type of the code parent
 */
public abstract class ObjectMapping<ME extends EObject, AE, PAE> {

	protected abstract AE create(ME element, PAE parent) throws CodeSyncException;
	
	/**
	 * Places the declaration after the anchor; the declarations of some languages keep no order.
	 */
	protected void insert(AE anchor, AE declaration, PAE parent) {
	}
	
	protected abstract void remove(ME element, PAE parent, AE declaration);
	
	protected abstract SyncResult sync(ME element, PAE parent, AE declaration) throws CodeSyncException;
	
	/**
	 * Called once the element and its declaration are synchronized.
	 */
	protected void onSynced(ME element, AE declaration, AE anchor, PAE parent) {
	}
	
	protected boolean matches(ME element) {
		return true;
	}
	
	@SuppressWarnings("unchecked")
	protected AE getDeclaration(ME element) {
		return element instanceof CodeSyncElement ? (AE) ((CodeSyncElement) element).getData() : null;
	}
	
	protected void setDeclaration(ME element, AE declaration) {
		if (element instanceof CodeSyncElement)
			((CodeSyncElement) element).setData(declaration);
	}
	
	public SyncResult synchronize(List<ME> elements, PAE parent) throws CodeSyncException {
		SyncResult result = new SyncResult();
		AE anchor = null;
		for (ME element : new ArrayList<ME>(elements)) {
			if (!matches(element))
				continue;
			AE declaration = getDeclaration(element);
			if (element instanceof CodeSyncElement && ((CodeSyncElement) element).isMarked()) {
				if (declaration != null) {
					remove(element, parent, declaration);
					setDeclaration(element, null);
					result.addChange(declaration);
				}
				continue;
			}
			if (declaration == null) {
				declaration = create(element, parent);
				setDeclaration(element, declaration);
				result.addChange(declaration);
			}
			insert(anchor, declaration, parent);
			result.merge(sync(element, parent, declaration));
			if (element instanceof CodeSyncElement)
				((CodeSyncElement) element).getFeatureMap().clear();
			onSynced(element, declaration, anchor, parent);
			anchor = declaration;
		}
		return result;
	}
}
