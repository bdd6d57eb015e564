/*
 * Extends navigator labels so a file also shows its project name and project-relative path. These
 * are appended after the base label and the separator and closed with a literal bracket. Other
 * objects keep the inherited label unchanged.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.resources.IFile;

public class ProjectPathLabelProvider extends NavigatorLabelProvider {

	private final static String separator = decode("");
	
	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 114;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 61;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	public String getText(Object object) {
		String label = super.getText(object);
		
		if (object instanceof IFile) {
			IFile f = ((IFile)object);
			// Example: file src/A.java in project p gives p/src/A.java.
			String projectAndRelativePath = f .getProject().getName() + "/" + f.getProjectRelativePath().toString();
			// The super label is read first, so the path is always added after whatever text the
			// base provider produced.
			label = label + separator + projectAndRelativePath + "]";
		}
		return label;
	}

}
