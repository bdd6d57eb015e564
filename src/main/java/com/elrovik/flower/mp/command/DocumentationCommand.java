/*
 * Toggles a marker suffix in an element's documentation text. execute reads the text through the
 * documentation access object. If the subclass's isApplicable says yes, it appends the marker and
 * the element's URI fragment; otherwise it removes that suffix when present. Subclasses supply
 * isApplicable and must set element and documentationManager before execution. prepare always
 * succeeds, so no child commands are needed, and the write goes back through setDocumentation with
 * this command passed along.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.DocumentationAccess;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Helper for write documentations commands
 */
public abstract class DocumentationCommand extends CompoundCommand {

	/**
	 * The "documentation marker" that precedes the URI fragment of the element.
	 */
	public static final String DOCUMENTATION_MARKER = "";

	protected Element element;
	protected EditingContext flowerDomain;
	protected DocumentationAccess documentationManager;

	/**
	 * Delegates construction to the editing domain's command factory, keyed by this class with the
	 * element as parameter, so the concrete command returned depends on that domain.
	 */
	public static Command create(EditingDomain owner, Element element) {
		return owner.createCommand(DocumentationCommand.class, new CommandParameter(element));
	}

	/**
	 * Indicates if this documentation command is applicable
	 */
	protected abstract boolean isApplicable();

	/**
	 * Add the "documentation marker", followed by the URI fragment of the element.
	 */
	protected String withMarker(String documentation) {
		// Existing non-empty text is kept in front; null or empty input yields only the marker
		// followed by the fragment.
		return (documentation != null && documentation.length() > 0 ? documentation + "" : "") 
			+ DOCUMENTATION_MARKER + getUriFragment(element);
	}

	/**
	 * Remove the "documentation marker".
	 */
	protected String stripMarker(String documentation) {
		String searchedText = documentation.contains("") ? 
			"" + getUriFragment(element) :
			DOCUMENTATION_MARKER + getUriFragment(element);
		return documentation.replace(searchedText, "");
	}
	
	@Override
	public void execute() {
		// Without an access object the command does nothing and the documentation stays as it was.
		if (documentationManager == null)
			return;
		String initialDocumentation = documentationManager.getDocumentation(element);
		String documentation = initialDocumentation;
		if (isApplicable()) {
			// A text that already holds the marker is treated as tagged, so nothing is appended
			// again.
			if (documentation != null && documentation.contains(DOCUMENTATION_MARKER)) 
				return;
			documentation = withMarker(initialDocumentation);
		}
		else if (documentation == null)
			return;
		else if (documentation.contains(DOCUMENTATION_MARKER))
			documentation = stripMarker(initialDocumentation);
		else
			return;
		// Reached only when the text changed: either the marker was just added or it was just
		// removed.
		documentationManager.setDocumentation(element, documentation, this);
	}
	
	@Override
	protected boolean prepare() {
		return true;
	}
	
	/**
	 * Fails fast: a null element, or one not attached to a resource, has no fragment to compute,
	 * so callers must make sure the element is in a resource.
	 */
	public static String getUriFragment(Element element) {
		if (element == null)
			throw new IllegalArgumentException("" + element);
		Resource resource = element.eResource(); 
		if (resource == null)
			throw new IllegalStateException("" + element);
		return resource.getURIFragment(element);
	}

}
