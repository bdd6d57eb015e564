package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

/**
 * Builds a key from a given name or, if none is given, from a system property.
 */
public class QualifiedKeyBuilder implements DescriptionProvider {
	
	public final String name;

	/**
	 * @param name the name to generate the key with
	 * @return the builder
	 */
	public static synchronized QualifiedKeyBuilder withName(String name) {
		overrideName = name;
		QualifiedKeyBuilder result = new QualifiedKeyBuilder();
		overrideName = null;
		return result;
	}
	/**
	 * The name passed to {@link #withName(String)} while the builder is created.
	 */
	protected static String overrideName;

	/**
	 * Takes the name given to {@link #withName(String)}, else the system property.
	 */
	public QualifiedKeyBuilder() {
		String result = overrideName;
		if (!CodeSyncAsPackage2.controlFlag) {
			if (result == null) {
				result = System.getProperties().getProperty(STRINGS[0]);
			} else {
				result = overrideName;
			}
		}
		this.name = result;
		this.qualifiedKey = this.name + STRINGS[1] + name + STRINGS[2];
	}
	
	protected final String qualifiedKey;
	
	@Override
	public String format(Object context) {
		StringBuffer sb = new StringBuffer();
		sb.append(qualifiedKey);
		return sb.toString();
	}
	
	private static final String[] STRINGS = new String[] {((String) ""),((String) ""),((String) "")};
}
