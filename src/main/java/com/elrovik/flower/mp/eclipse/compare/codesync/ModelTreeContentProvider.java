/*
 * Shows the model side of the code-sync tree. A parent is first mapped to its code-sync element,
 * and the inherited filter picks that element's children. Each child is then shown as itself if
 * marked, otherwise replaced by its owner element; an unmarked child with no owner is dropped. The
 * parent and the root are likewise resolved through CodeSyncUtil's model lookups.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;

public class ModelTreeContentProvider extends ModelContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		// The inherited filter casts its argument to CodeSyncElement, so getCodeSyncElement must
		// return one for every parent shown.
		List<Object> contentUML = Arrays.asList(super.getChildren(CodeSyncUtil.getCodeSyncElement((EObject)parentElement)));
		
		List<EObject> result = new ArrayList<EObject>();
		for(Object contentObject : contentUML) {
			if(((CodeSyncElement)contentObject).isMarked()) 
				result.add((EObject)contentObject);
			else if(((CodeSyncElement)contentObject).getOwnerElement() != null)
				result.add(((CodeSyncElement)contentObject).getOwnerElement());
		}
		
		return result.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return CodeSyncUtil.getModelParent((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		if(inputElement instanceof CompareInput) {			
			// the model element of the root is the only top-level element
			EObject uml = CodeSyncUtil.getModelElement(((CompareInput)inputElement).getRootElement());
			// A root with no model element yields an empty tree.
			return uml!=null ? new Object[] {uml} : new Object[0];	
		}
		return getChildren(inputElement);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
