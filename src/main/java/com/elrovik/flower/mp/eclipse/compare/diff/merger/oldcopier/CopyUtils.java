package com.elrovik.flower.mp.eclipse.compare.diff.merger.oldcopier;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class CopyUtils {

	/**
	 * Deep copies the given remote elements into the local model; references to remote elements are
	 * re-targeted to their local counterparts and the copies keep the XMI ids of their originals.
	 */
	@SuppressWarnings("serial")
	public static Collection<EObject> copy(Collection<EObject> originals, final CopierAndAdder copierAndAdder,
			Function<EObject, String> idProvider) {
		EcoreUtil.Copier copier = new EcoreUtil.Copier() {
			@Override
			public EObject get(Object key) {
				EObject copy = super.get(key);
				return copy == null ? copierAndAdder.findLocal(key) : copy;
			}
		};
		Collection<EObject> copies = copier.copyAll(originals);
		copier.copyReferences();
		copierAndAdder.putAll(copier);
		for (EObject original : originals) {
			copierAndAdder.add(original, copier.get(original));
		}
		for (Map.Entry<EObject, EObject> entry : copier.entrySet()) {
			String id = idProvider.apply(entry.getKey());
			if (id != null && entry.getValue().eResource() instanceof XMLResource) {
				((XMLResource) entry.getValue().eResource()).setID(entry.getValue(), id);
			}
		}
		return copies;
	}
}
