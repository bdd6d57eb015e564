/*
 * Synchronizes a Generalization against a name in the source, where the String context is that
 * name. Only the general feature is handled: the new Interface is resolved through featureHelper,
 * and that name in the RefNode2 range of the context node is renamed to the interface's name.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.RefNode2;
import unnamed.SourceNode;

public class GeneralizationSync extends SyncBase<Generalization, String> {
	protected FeatureHelper						featureHelper;
	protected SourceNode context;

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// Arrays.asList gives a fixed-size list, so callers cannot add features to it.
		return (Arrays.asList(new EStructuralFeature[] { UMLPackage.eINSTANCE.getGeneralization_General() }));
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feat, String context, Object value) throws CodeSyncException {
		if (context == null)
			throw new IllegalArgumentException(nullMessage[0]);

		switch (feat.getFeatureID()) {
		// the generalization's general
		case UMLPackage.GENERALIZATION__GENERAL:
			// featureHelper and context must be set beforehand, and value must be an Interface, or
			// this step throws.
			featureHelper.parent.generalizationSync.resolve((Interface) value);
			((RefNode2) this.context.getRange()).rename(context, ((Interface) value).getName());
			break;
		default:
			throw new IllegalArgumentException(nullMessage[1] + feat);
		}
	}

	@Override
	protected SyncResult createSyncResult(Generalization element, String context) {
		return new SyncResult();
	}

	private static final String[] nullMessage;
	static {
		nullMessage = new String[] { "".intern(), "".intern() };
	};

}
