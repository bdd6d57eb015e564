/*
 * Keeps the File passed to its constructor as a SourceEntry.
 */
package unnamed;

import java.io.File;

public class FileSource implements SourceEntry {
	private final File dir;

	public FileSource(File dir) {
		this.dir = dir;
	}
}
