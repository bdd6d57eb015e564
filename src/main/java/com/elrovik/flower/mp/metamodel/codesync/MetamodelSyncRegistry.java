/*
 * Keeps a list of package-creating entries, lists their labels, and opens a plugin model for a
 * chosen label. It also finds the first nested package of a given kind in that model. Resources
 * opened here should be released through unloadResource.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;

import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mediaprovider.GenerationException;

/**
 * Registry of the entries from which plugin resources are created.
 */
public class MetamodelSyncRegistry {

	/**
	 * Single shared instance; entries added through it are seen by every caller.
	 */
	public static MetamodelSyncRegistry instance = new MetamodelSyncRegistry();

	/**
	 * Both strings are computed once at class load; index 1 is the editor key and index 0 the
	 * failure message used below.
	 */
	private static final String[] STRINGS = { decode(""), decode("") };

	private List<AbstractCreatePackageAction> entries = new ArrayList<AbstractCreatePackageAction>();

	/**
	 * Decodes a string obfuscated with a rotating XOR key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with index mod 5, so characters 0, 5, 10 and so on share one key; XOR
			// with the same key twice restores a character.
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 87;
				break;
			case 2:
				key = 2;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 75;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal results share one instance.
		return new String(chars).intern();
	}

	public void addEntry(AbstractCreatePackageAction entry) {
		// Recreates the list lazily if it was cleared to null.
		if (entries == null) {
			entries = new ArrayList<AbstractCreatePackageAction>();
		}
		entries.add(entry);
	}
	
	/**
	 * Labels come in registration order.
	 */
	public List<String> getLabels() {
		List<String> result = new ArrayList<String>();
		for (AbstractCreatePackageAction o : entries) {
			result.add(o.getLabel());
		}
		return result;
	}
	
	/** Finds the entry with the given label and returns its plugin path.
	 */
	private String findByLabel(String label) {
		// First entry with an equal label wins; a label with no entry yields null.
		for (AbstractCreatePackageAction o : entries) {
			if (o.getLabel().equals(label)) {
				return o.getDisplayName();
			}
		}
		return null;
	}

	public EditingContext createPluginResource(String label) {
		try {
			FlowerDefinition flowerDefinition = EditorRegistry.editors.get(STRINGS[1]);
			// The path is used as a platform plugin URI without encoding; an unknown label passes
			// null here.
			URI masterObjectUri = URI.createPlatformPluginURI(findByLabel(label), false);
			EditingContext editingContext = new EditingContext(flowerDefinition, masterObjectUri, false, false, null);
			return editingContext;
		} catch (GenerationException e) {
			// Wraps the checked generation failure in an unchecked exception.
			throw new RuntimeException(STRINGS[0], e);
		}
	}

	public void unloadResource(EditingContext ctx) {
		ctx.unload();
	}
	
	public CodeSyncNodeType findFirstNbPackage(EditingContext ctx) {
		org.eclipse.uml2.uml.Package rootPackage = DialogFactory.findPackage(ctx.getModel());
		// Only direct children of the root package are searched, and the first matching one is
		// returned; deeper packages are never reached.
		for (org.eclipse.uml2.uml.Package o : rootPackage.getNestedPackages()) {
			if (o instanceof CodeSyncNodeType) {
				return (CodeSyncNodeType) o;
			}
		}
		return null;
	}
	
	public CodeSyncPackage3 findFirstScPackage(EditingContext ctx) {
		org.eclipse.uml2.uml.Package rootPackage = DialogFactory.findPackage(ctx.getModel());
		for (org.eclipse.uml2.uml.Package o : rootPackage.getNestedPackages()) {
			if (o instanceof CodeSyncPackage3) {
				return (CodeSyncPackage3) o;
			}
		}
		return null;
	}

}
