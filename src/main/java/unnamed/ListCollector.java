/*
 * Writes a module's tree to the writer, with a SkippingTokenPrinter for ThrowingNode modules and a
 * TokenPrinter for all others.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class ListCollector implements Printer {

	public void print(Writer writer, SourceNode module) throws IOException {
		// Every module passed in must be a NodeWrapper2, or this cast throws ClassCastException.
		final NodeWrapper2 wrap = (NodeWrapper2) module;
		if (wrap instanceof ThrowingNode) {
			final SkippingTokenPrinter collector = new SkippingTokenPrinter(writer);
			collector.writeTree(wrap.getNode());
			return;
		}
		final TokenPrinter collector = new TokenPrinter(writer);
		collector.writeTree(wrap.getNode());
	}

}
