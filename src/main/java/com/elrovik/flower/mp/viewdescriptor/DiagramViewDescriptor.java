/*
 * Computes the details of a diagram view: updateDetails, reached through the inherited attach and
 * name-change hooks, gathers a display label from the EMF item label provider, a UML qualified
 * name with separators rewritten to "/", and the editing context's path, and stores them together
 * as DiagramViewDetails on the view.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * View adapter for a UML diagram
 */
public class DiagramViewDescriptor extends NamedElementViewAdapter {

	private static final String separatorPattern;

	static {
		char[] ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			// Each character is XORed with the key entry at i % 5, so the five values repeat in
			// order; position 6, for example, uses 6 % 5 = 1, the value 127.
			ca[i] = (char) (ca[i] ^ (new int[] { 109, 127, 69, 103, 103 })[i % 5]);
		}
		separatorPattern = new String(ca).intern();
	}

	@Override
	protected void updateDetails() {
		Diagram view = (Diagram) this.view;
		EditingContext ec = EditingContext.findEditingDomain(view);
		ItemProviderAdapter adapter = null;
		adapter = (ItemProviderAdapter) ec.getAdapterFactory().adapt(view, IItemLabelProvider.class);
		// If the adapter factory yields no item label provider for the diagram, the text stays
		// null instead of the call failing.
		String text = adapter == null ? null : adapter.getText(view);
		String qualifiedText = getQualifiedText(view);
		String location = getPath(ec);
		DiagramViewDetails details = new DiagramViewDetails(text, qualifiedText, location);
		this.view.setViewDetails(details);
	}

    /**
     * @param diagram
     * @return Return UML-like qualified text, with separators replaced by "/".
     */
    public static String getQualifiedText(Diagram diagram) {
		// replaceAll reads separatorPattern as a regular expression, so its characters are matched
		// as regex syntax, not literally.
		return UMLUtil.getQualifiedText(diagram).replaceAll(separatorPattern, "/");
    }

    /**
     * Returns the path of the given editing context.
     *
     * @param ec
     * @return the path
     */
    public static String getPath(EditingContext ec) {
		return ec.getPath();
    }
}
