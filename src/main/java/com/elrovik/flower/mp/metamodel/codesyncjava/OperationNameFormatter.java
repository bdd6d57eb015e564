/*
 * Formats a UML operation as an indented display string. The base name is fixed when an instance
 * is built: it is pendingName when withName supplies one, otherwise a system property. format
 * strips a fixed leading text from the operation name, lower-cases the next character, and places
 * the result after prefix and before suffix and the base name.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

import org.eclipse.uml2.uml.Operation;

public class OperationNameFormatter implements DescriptionProvider {

	// Set temporarily by withName() to pass a base name to the constructor
	protected static String pendingName = null;
	public final String baseName = pendingName != null ? pendingName : System.getProperties().getProperty("".intern());

	protected final String indentation = "\t";

	protected final String prefix = baseName + "".intern();
	protected final String suffix = "";
	protected final String rootName = baseName;

	/**
	 * Synchronized so that two callers cannot overwrite pendingName before the constructor reads
	 * it.
	 */
	public synchronized static OperationNameFormatter withName(String setPendingName) {
		pendingName = setPendingName;
		OperationNameFormatter f = new OperationNameFormatter();
		pendingName = null;
		return f;
	}

	/**
	 * {@inheritDoc}
	 */
	public String format(Object datumToBeFormatted) {
		StringBuffer sb = new StringBuffer();
		sb.append(indentation);

		Operation operation = (Operation) datumToBeFormatted;

		String s = operation.getName();
		// A name without the expected leading text yields an empty string with no indentation.
		if (!s.startsWith("".intern())) {
			return new String();
		}

		String simplerMethodName = s.substring("".intern().length());
		// charAt(0) throws if nothing is left after stripping.
		String formattedDisplayName = Character.toLowerCase(simplerMethodName
				.charAt(0)) + simplerMethodName.substring(1);

		sb.append(prefix);
		sb.append(formattedDisplayName);
		sb.append(suffix);
		sb.append(rootName);

		return sb.toString();
	}
}
