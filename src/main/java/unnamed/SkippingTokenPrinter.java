package unnamed;

import java.io.Writer;

import org.SourceParser;

/**
 * Writes the tokens of a tree without the placeholder tokens of its imaginary nodes.
 */
public class SkippingTokenPrinter extends TokenPrinter {

	public SkippingTokenPrinter(Writer writer) {
		super(writer);
	}

	protected boolean skips(LinkedToken token) {
		return token.getType() == SourceParser.PLACEHOLDER;
	}
}
