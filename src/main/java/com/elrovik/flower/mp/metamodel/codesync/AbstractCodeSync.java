package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;

/**
 * Reads a list of code declarations into a list of model elements: matches them by key,
 * creates the missing elements, removes those gone from the code and keeps the code's order.
 * @param <ME> type of the model element
 * @param <AE> type of the code declaration
 */
public abstract class AbstractCodeSync<ME extends EObject, AE> {

	public SyncContext context;
	
	public AbstractCodeSync(SyncContext context) {
		this.context = context;
	}
	
	protected abstract ME findMatchingObject(Collection<ME> candidates, AE declaration);
	
	protected abstract Object getDeclarationKey(AE declaration) throws CodeSyncException;
	
	protected abstract Object getObjectKey(ME element) throws CodeSyncException;
	
	protected abstract SyncResult createSyncInfo(ME element, AE declaration) throws CodeSyncException;
	
	protected String getDisplayName(AE declaration) {
		return String.valueOf(declaration);
	}
	
	protected String toKeyString(Object key) {
		return String.valueOf(key);
	}
	
	protected boolean isUnset(AE declaration, Map<Object, ME> syncedElements) {
		return false;
	}
	
	protected String getJavadocComment(AE declaration) {
		return null;
	}
	
	/**
	 * Returns the matching candidate, or a new element of the given class when there is none.
	 */
	@SuppressWarnings("unchecked")
	protected ME lookup(Collection<ME> candidates, EFactory factory, EClass eClass) {
		return candidates.isEmpty() ? (ME) factory.create(eClass) : candidates.iterator().next();
	}
	
	@SuppressWarnings("unchecked")
	protected HashMap<ME, ME>[] createMaps() {
		return new HashMap[] {new HashMap<ME, ME>(), new HashMap<ME, ME>()};
	}
	
	/**
	 * Records that <code>element</code> follows <code>previous</code>.
	 */
	protected void registerMapping(ME previous, ME element, HashMap<ME, ME>[] maps) {
		maps[0].put(element, previous);
		maps[1].put(previous, element);
	}
	
	/**
	 * Moves <code>element</code> right after <code>previous</code> in the list.
	 */
	protected void registerMoved(ME previous, ME element, EList<ME> list, HashMap<ME, ME>[] maps) {
		if (maps[0].containsKey(element) && previous == maps[0].get(element))
			return;
		int index = list.indexOf(previous) + 1;
		list.move(list.indexOf(element) < index ? index - 1 : index, element);
		maps[0].put(element, previous);
		maps[1].put(previous, element);
	}
	
	/**
	 * An element changed in the model since the last run still has the code of the key it was
	 * last matched under; any other element is matched under its own key.
	 */
	protected Object keyOf(ME element) throws CodeSyncException {
		if (element instanceof CodeSyncElement && ((CodeSyncElement) element).getKey() != null
				&& !((CodeSyncElement) element).getFeatureMap().isEmpty())
			return ((CodeSyncElement) element).getKey();
		return getObjectKey(element);
	}
	
	/**
	 * An element that has no declaration any more is removed, unless it holds model changes
	 * not yet written into the code.
	 */
	protected boolean isRemoved(ME element) {
		return !(element instanceof CodeSyncElement) || ((CodeSyncElement) element).getFeatureMap().isEmpty();
	}
	
	public SyncResult sync(List<ME> elements, List<AE> declarations) throws CodeSyncException {
		SyncResult result = new SyncResult();
		EList<ME> list = (EList<ME>) elements;
		HashMap<ME, ME>[] maps = createMaps();
		Map<Object, List<ME>> byKey = new LinkedHashMap<Object, List<ME>>();
		ME previous = null;
		for (ME element : list) {
			Object key = keyOf(element);
			if (!byKey.containsKey(key))
				byKey.put(key, new ArrayList<ME>());
			byKey.get(key).add(element);
			registerMapping(previous, element, maps);
			previous = element;
		}
		
		Map<Object, ME> synced = new LinkedHashMap<Object, ME>();
		previous = null;
		for (AE declaration : declarations) {
			// an unset declaration (a field without a value) is matched like any other, unless it has no key
			Object key = getDeclarationKey(declaration);
			if (key == null && isUnset(declaration, synced))
				continue;
			List<ME> candidates = byKey.containsKey(key) ? byKey.remove(key) : new ArrayList<ME>();
			if (candidates.size() > 1)
				throw new SyncElementException(getDisplayName(declaration));
			ME element = findMatchingObject(candidates, declaration);
			if (!list.contains(element)) {
				list.add(element);
				result.addChange(element);
			}
			registerMoved(previous, element, list, maps);
			if (element instanceof CodeSyncElement && key instanceof String)
				((CodeSyncElement) element).setKey((String) key);
			if (element instanceof CodeSyncElement)
				((CodeSyncElement) element).setData(declaration);
			String comment = getJavadocComment(declaration);
			if (comment != null && element instanceof Element)
				setComment((Element) element, comment);
			synced.put(key, element);
			result.merge(createSyncInfo(element, declaration));
			previous = element;
		}
		
		for (List<ME> unmatched : byKey.values()) {
			for (ME element : unmatched) {
				if (isRemoved(element)) {
					list.remove(element);
					result.addChange(element);
				}
			}
		}
		return result;
	}
	
	private void setComment(Element element, String body) {
		Comment comment = element.getOwnedComments().isEmpty() ? element.createOwnedComment() : element.getOwnedComments().get(0);
		comment.setBody(body);
	}
}
