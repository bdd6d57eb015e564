package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes output for a source node to the given writer, possibly throwing IOException.
 */
public interface Printer
{
	public abstract void print(Writer sink, SourceNode owner) throws IOException;
}
