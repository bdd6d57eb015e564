package com.elrovik.flower.mediaprovider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

public class CachingResourceSet extends AdapterFactoryEditingDomain.AdapterFactoryEditingDomainResourceSet {
	final EditingContext owner;

	protected CachingResourceSet(EditingContext owner) {
		owner.super();
		this.owner = owner;
	}

	@Override
	protected Resource delegatedGetResource(URI uri, boolean loadOnDemand) {
		Resource ret = super.delegatedGetResource(uri, loadOnDemand);
		if (ret == null) {
			return EditingContext.resourceCache.get(uri);
		}
		return ret;
	}
}
