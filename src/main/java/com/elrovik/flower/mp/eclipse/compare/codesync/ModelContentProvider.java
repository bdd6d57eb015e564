/*
 * Tree content provider over code-sync elements. An element's children are its EMF contents, minus
 * its owner element, any object that is not a CodeSyncElement, and generalizations under a
 * SynchronizedClass. For a CompareInput, the root element is the single top-level node unless the
 * root has no container, in which case the tree is empty. hasChildren rebuilds the full filtered
 * list on every call, and the lifecycle methods keep no state.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;

import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ModelContentProvider implements ITreeContentProvider {
	
	public static boolean skipFlag = false;

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getChildren(Object parentElement) {
		EList<EObject> content = ((CodeSyncElement)parentElement).eContents();	
		// A copy is filtered so removals never touch the model's containment list.
		EList<EObject> filteredContent = new BasicEList<EObject>(content);
		// the owner element is not listed among the children
		filteredContent.remove(((CodeSyncElement)parentElement).getOwnerElement());
				
		// Removing through the iterator avoids a ConcurrentModificationException while filtering.
		Iterator<EObject> it = filteredContent.iterator();
		while(it.hasNext()) {
			EObject elem = it.next();
			
			if(!(elem instanceof CodeSyncElement)) {
				// only CodeSyncElement objects will be displayed
				it.remove();
				continue;
			}
			
			if(parentElement instanceof SynchronizedClass) {
				// hide generalizations
				if(elem instanceof CodeSyncGeneralization) {
					it.remove();
				}
			}
		}
		
		return filteredContent.toArray();
	}

	public Object getParent(Object element) {
		return ((CodeSyncElement)element).eContainer();
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public Object[] getElements(Object inputElement) {
		if(inputElement instanceof CompareInput) {
			EObject parent = ((CompareInput)inputElement).getRootElement().eContainer();
			if(parent == null) {
				return new Object[0];
			}
			CodeSyncElement rootCS = ((CompareInput)inputElement).getRootElement();
			return new Object[] {rootCS};
		} 
		// Any other input is cast to CodeSyncElement, and its filtered children become the top
		// level.
		return getChildren(inputElement);	
	}
}
