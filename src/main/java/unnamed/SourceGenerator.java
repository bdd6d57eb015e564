package unnamed;

import java.io.IOException;

/**
 * Writes the units of a project to its output folder.
 */
public class SourceGenerator {

	public void generate(SymbolTable project) {
		try {
			project.writeAll();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
