package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.antlr.runtime.Token;

/**
 * Writes the tokens of a tree, hidden ones included; a root tree is written with the whole token list.
 */
public class TokenPrinter {
	private final Writer writer;

	public TokenPrinter(Writer writer) {
		this.writer = writer;
	}

	public void writeTree(AstNode node) throws IOException {
		LinkedToken first = node.firstToken();
		LinkedToken last = node.lastToken();
		if (first == null) {
			return;
		}
		if (node.getParent() == null) {
			while (first.getPrev() != null) {
				first = first.getPrev();
			}
			last = null;
		}
		for (LinkedToken t = first; t != null; t = t.getNext()) {
			if (t.getType() != Token.EOF && !skips(t)) {
				writer.write(t.getText());
			}
			if (t == last) {
				break;
			}
		}
		writer.flush();
	}

	protected boolean skips(LinkedToken token) {
		return false;
	}
}
