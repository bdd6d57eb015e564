package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.QueryBuilder;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.ui.util.EditUIMarkerHelper;

/**
 * Creates Eclipse markers for a diagnostic. Each marker records the source of its diagnostic 
 * and is stored back in the diagnostic's data.
 */
public class DiagnosticMarkerHelper extends EditUIMarkerHelper {

	// XOR-encoded strings, decoded once at class load
	private static final String[] STRINGS = { decode(""), decode("") };
	
	/**
	 * Creates markers for the diagnostic on the file of the given resource.
	 */
	public void addMarkers(Resource resource, Diagnostic diagnostic) {
		try {
			createMarkers(getFile(resource), diagnostic, null);
		} catch (CoreException e) {
            throw new RuntimeException(e);
		}
	}

	/**
	 * Sets the marker's attributes and stores the marker as the first entry of the 
	 * diagnostic's {@linkplain com.elrovik.flower.mediaprovider.QueryBuilder#getData() data} list.
	 */
	protected void adjustMarker(IMarker marker, Diagnostic diagnostic, Diagnostic node) throws CoreException {
		marker.setAttribute(STRINGS[0], true);
		
		String sourceValue = diagnostic.getSource();
		if (sourceValue != null) {
			marker.setAttribute(STRINGS[1], diagnostic.getSource());
		}
		((QueryBuilder)diagnostic).getData().set(0, marker);
		
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 19;
				break;
			case 1:
				key = 84;
				break;
			case 2:
				key = 25;
				break;
			case 3:
				key = 36;
				break;
			default:
				key = 97;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
