/*
 * Creates each AS item provider lazily and reuses it, so every target of one kind shares a single
 * instance per factory. Targets are checked in order: ClassFactoryApi, then CodeSyncAsElement,
 * then InterfaceRealizationNode. A target of more than one kind gets the first match.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider;
import com.elrovik.flower.mp.metamodel.codesyncas.ClassFactoryApi;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsElement;
import com.elrovik.flower.mp.metamodel.codesyncas.InterfaceRealizationNode;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * Hands out the AS item providers; the other code sync elements get the code sync ones.
 */
public class CodeSyncAsItemProviderAdapterFactory extends CodeSyncItemProvider {

	protected CodeSyncAsNamedItemProvider namedItemProvider;

	protected CodeSyncAsElementItemProvider elementItemProvider;

	protected CodeSyncAsContainerItemProvider containerItemProvider;

	@Override
	public Adapter createAdapter(Notifier target) {
		if (target instanceof ClassFactoryApi) {
			if (namedItemProvider == null)
				namedItemProvider = new CodeSyncAsNamedItemProvider(this);
			return namedItemProvider;
		}
		if (target instanceof CodeSyncAsElement) {
			if (elementItemProvider == null)
				elementItemProvider = new CodeSyncAsElementItemProvider(this);
			return elementItemProvider;
		}
		if (target instanceof InterfaceRealizationNode) {
			if (containerItemProvider == null)
				containerItemProvider = new CodeSyncAsContainerItemProvider(this);
			return containerItemProvider;
		}
		// Every other target gets the code sync item provider's adapter.
		return super.createAdapter(target);
	}
}
