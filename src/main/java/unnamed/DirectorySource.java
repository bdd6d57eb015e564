/*
 * Opens the named file as a zip archive when constructed, throwing IOException on failure.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.ZipFile;

public class DirectorySource implements SourceEntry {
	private final ZipFile archive;

	public DirectorySource(String fileName) throws IOException {
		this.archive = new ZipFile(fileName);
	}
}
