/*
 * A compare tree viewer that takes its differences from the current compare input. When
 * differences are selected, it pushes the first one into the selected page item, the details page
 * and the compare configuration, then refreshes. The element shown for a difference depends on the
 * viewer mode: mode 1 uses the difference's own element, while other modes go through
 * CodeSyncUtil.getLocalElement. Source and target pages and the selection listener are built by
 * factory methods that get this viewer back. getItem resolves a difference against the page item
 * at the list's current selection index.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.emf.compare.ui.CompareConstants;
import com.elrovik.emf.compare.ui.DiffItem;
import com.elrovik.emf.compare.ui.CompareTreePage;
import com.elrovik.emf.compare.ui.CompareTreeViewer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;

public class CodeSyncCompareViewer extends CompareTreeViewer {
	
	@Override
	public List<DiffElement> getDiffs() {
		// With no input this returns a new empty list, so callers can iterate without a null
		// check; a set input is cast to CompareInput.
		return constants.getInput() != null ? ((CompareInput)constants.getInput()).getDiffs() : new ArrayList<DiffElement>();
	}

	/**
	 * Only the first selected difference is used, so an empty list fails at get(0); in a mode
	 * other than 1 or 2, elem stays null and the details page receives adaptElement(null).
	 */
	public void applySelection(List<DiffElement> selection) {
		EObject elem = null;
		if (mode==1) { 
			elem = selection.get(0).getElement();
		} else if (mode==2) {
			if (selection.get(0).getElement() == null) return;
			elem = CodeSyncUtil.getLocalElement(selection.get(0));
		}
		if (selection.get(0) instanceof ElementDiff) {
			// nothing is applied for a difference that is already resolved
			if (CodeSyncUtil.isResolved(selection.get(0), ((CompareInput)constants.getInput()).getRootElement())) return;
		}
		
		// The page item, the details page and the configuration property are all updated before
		// constants.refresh(), so the refresh sees the new selection.
		items.get(this.list.getSelectionIndex()).setSelection(selection);
		detailsPage.setInput(adaptElement(elem));
		constants.getCompareConfiguration().setProperty(propertyKey, selection.get(0));
		
		constants.refresh();
	}

	protected CompareTreePage createSourcePage(Composite pagesParent) {
		return new DialogHost(pagesParent, mode, this);
	}
	
	protected CompareTreePage createTargetPage(Composite pagesParent) {
		return new CodeSyncTargetPage(pagesParent, mode, this);
	}
	
	/**
	 * Subclass hook that maps the element before it reaches the details page; here it returns the
	 * element unchanged.
	 */
	protected EObject adaptElement(EObject elem) {
		return elem;
	}
	
	@Override
	public DiffItem getItem(DiffElement diff) {
		Object elem = null;

		// The difference is mapped to an element only when the selected item is the active page;
		// any mode other than 1 takes the local element.
		if (items.get(this.list.getSelectionIndex())==activePage)  
			// the element depends on the mode when the active page is selected
			if (mode==1) {  
				elem = diff.getElement();
			} else {
				elem = CodeSyncUtil.getLocalElement(diff);		
			}
		else 
			elem = diff;
		
		// A null element, for example when there is no local element, yields no item instead of a
		// lookup.
		if(elem != null)
			return items.get(this.list.getSelectionIndex()).getItem((EObject)elem);
		return null; 
	}

	protected SelectionAdapter createSelectionListener() {
		return new Operand(this);		
	}

	public CodeSyncCompareViewer(CompareConstants constants, Composite parent, int mode) {
		super(constants, parent, mode);
	}
	
	/**
	 * Key under which the first selected difference is stored in the compare configuration.
	 */
	private static final String propertyKey = "".intern();
}
