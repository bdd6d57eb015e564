package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.Generalization;

import unnamed.RefNode2;
import unnamed.SourceNode;

public class GeneralizationListWriter extends FeatureHelper<Generalization, SourceNode> {

	private GeneralizationSync context;
	
	/**
	 * Obtains the name of the general classifier of the generalization
	 * and adds it as super type to the ASType of the node.
	 * 
	 * @param generalization
	 * 		the generalization to be written
	 * 
	 * @param importModel
	 * 		the node whose range is the ASType
	 */
	@Override
	protected String create(Generalization generalization, SourceNode importModel) {
		// look up the superclass name. 
		String superName = generalization.getGeneral().getName();
		
		((RefNode2) importModel.getRange()).setPrefix(superName);
		return superName;
	}

	@Override
	protected SyncResult sync(Generalization generalization,
			SourceNode context, String rValue) throws CodeSyncException {
		SyncResult result = new SyncResult();
		
		// look down to see what has happened down there
		this.context.context = context;
		result.add(this.context.synchronize(generalization, rValue));

		return result;
	}

	@Override
	protected void remove(Generalization source, SourceNode context, String rValue) {
		((RefNode2) context.getRange()).setSuffix(rValue);
	}
	
	public GeneralizationListWriter(GeneralizationSync context) {
		this.context = context;
		context.featureHelper = this;
	}

	protected ClassifierHolder classHolder;
	
}
