package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.uml2.uml.InterfaceRealization;
import org.w3c.dom.Element;

import unnamed.ModuleScope;

public class RealizationSync extends ObjectMapping<InterfaceRealization, String, ValueHolder<?>> {

	private RealizationContractWriter context;
	
	/**
	 * Obtains the name of the interface that is realized. If the holder keeps
	 * the xml parts, the name is appended to the realizations attribute of the
	 * xml element; otherwise it is added as an import of the module scope.
	 * 
	 * @param realization
	 * 		the realization to write to the xml
	 * 
	 * @param holder
	 * 		the holder of the realization xml element or of the module scope
	 */
	@Override
	protected String create(InterfaceRealization realization, ValueHolder<?> holder) throws CodeSyncException {	
		boolean controlFlag = FeatureSyncBase.controlFlag;
		// look up for the realized interface name
		String realizedIntf = CodeSyncUtil.getElementName(
				realization.getContract());
		if (controlFlag || !holder.holdsXmlParts()) {
			((ModuleScope) holder.getFirstElement().getRange()).addImport(realizedIntf);
		} else {
			Element root = holder.getXmlParts().getElement();
			String realizations = root.getAttribute(STRINGS[1]);

			// the case of first realization. Not already initialized realized interface name
			if (realizations == null || realizations.isEmpty()) {
				root.setAttribute(STRINGS[1], realizedIntf);
			} 
			// there is already a realized interface
			else {
				root.setAttribute(STRINGS[1], realizations + STRINGS[0] +realizedIntf);
			}
		}
		
		// for the feature realization, come back with the known name of the realized interface
		return realizedIntf;
	}

	@Override
	protected SyncResult sync(InterfaceRealization realization, ValueHolder<?> context, String rValue) throws CodeSyncException {
		SyncResult result = new SyncResult();
		
		// look down to see what has happened down there
		this.context.context = context;
		result.add(this.context.synchronize(realization, rValue));

		return result;
	}

	@Override
	protected void remove(InterfaceRealization realization, ValueHolder<?> context, String rValue) {
		boolean controlFlag = FeatureSyncBase.controlFlag;
		if (controlFlag || !context.holdsXmlParts()) {
			((ModuleScope) context.getFirstElement().getRange()).removeImport(rValue);
		} else {
			Element root = context.getXmlParts().getElement();
			QueryBuilder.removeFromAttribute(root, rValue, null);
		}
	}

	public RealizationSync(RealizationContractWriter owner) {
		context = owner;
		
		// register with the owner
		context.featureHelper = this;
	}
	
	/**
	 * constants
	 */
	private static final String[] STRINGS = new String[] {((String) ""),((String) "")};
	
	protected FeatureSyncBase<org.eclipse.uml2.uml.Class> classifierHolder;
	
}
