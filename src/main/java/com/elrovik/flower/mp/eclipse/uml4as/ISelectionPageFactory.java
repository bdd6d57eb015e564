/*
 * Creates a SelectionPage bound to the given ModelPage.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mp.eclipse.part.ModelPage;

public interface ISelectionPageFactory {

	SelectionPage createPage(ModelPage filePage);
}
