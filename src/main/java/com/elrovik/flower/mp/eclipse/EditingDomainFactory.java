/*
 * Picks CustomEditingDomain or DefaultEditingDomain from the caller's boolean, passing the
 * definition, diagram file and comparison flag through unchanged.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;

/**
 * Creates editing domains depending on the customResourceIntegration argument.
 */
public class EditingDomainFactory {
	/**
	 * A static switch shared by all callers. createEditingDomain reads only its argument, not this
	 * field.
	 */
	private static boolean useCustomDomain = false;

	/**
	 * GenerationException thrown by either constructor reaches the caller.
	 */
	public static EditingDomain createEditingDomain(boolean customResourceIntegration,
			FlowerDefinition flowerDefinition, IFile diagramFile, boolean generateForComparison) throws GenerationException {
		if(customResourceIntegration) {
			return new CustomEditingDomain(flowerDefinition, diagramFile, generateForComparison);
		}
		else {
			return new DefaultEditingDomain(flowerDefinition, diagramFile, generateForComparison);
		}
	}

	public static void setUseCustomDomain(boolean useCustomDomain) {
		EditingDomainFactory.useCustomDomain = useCustomDomain;
	}

	public static boolean isUseCustomDomain() {
		return useCustomDomain;
	}
}
