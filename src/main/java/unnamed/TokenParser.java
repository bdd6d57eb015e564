package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.Token;
import org.antlr.runtime.TokenSource;
import org.antlr.runtime.TokenStream;

/**
 * Token stream that reads from its source only as far as the parser looks ahead, so that the source
 * (and the lexer behind it) can be switched in the middle of a parse.
 */
public class TokenParser implements TokenStream {
	private TokenSource source;
	private final List<Token> tokens = new ArrayList<Token>();
	private int p;
	private int lastMarker;

	public TokenParser(TokenSource source) {
		this.source = source;
	}

	public TokenSource getTokenSource() {
		return source;
	}

	public void setTokenSource(TokenSource source) {
		this.source = source;
	}

	// Keeps at most depth - 1 read tokens past the current position; the others are read again from the source.
	public void setDepth(int depth) {
		int keep = Math.min(tokens.size(), p + Math.max(depth - 1, 0));
		while (tokens.size() > keep) {
			tokens.remove(tokens.size() - 1);
		}
	}

	private boolean fetch(int i) {
		while (tokens.size() <= i) {
			if (!tokens.isEmpty() && tokens.get(tokens.size() - 1).getType() == Token.EOF) {
				return false;
			}
			Token t = source.nextToken();
			t.setTokenIndex(tokens.size());
			tokens.add(t);
		}
		return true;
	}

	// Index of the first token on the default channel at or after i.
	private int onChannel(int i) {
		while (fetch(i) && tokens.get(i).getChannel() != Token.DEFAULT_CHANNEL) {
			i++;
		}
		return Math.min(i, tokens.size() - 1);
	}

	public Token LT(int k) {
		if (k == 0) {
			return null;
		}
		if (k < 0) {
			int i = p;
			for (int n = 0; n < -k; n++) {
				i--;
				while (i >= 0 && tokens.get(i).getChannel() != Token.DEFAULT_CHANNEL) {
					i--;
				}
				if (i < 0) {
					return null;
				}
			}
			return tokens.get(i);
		}
		int i = onChannel(p);
		for (int n = 1; n < k; n++) {
			i = onChannel(i + 1);
		}
		return tokens.get(i);
	}

	public int LA(int i) {
		Token t = LT(i);
		return t == null ? Token.INVALID_TOKEN_TYPE : t.getType();
	}

	public void consume() {
		if (LA(1) != Token.EOF) {
			p = LT(1).getTokenIndex() + 1;
		}
	}

	public Token get(int i) {
		fetch(i);
		return tokens.get(i);
	}

	public int index() {
		return p;
	}

	public void seek(int index) {
		p = index;
	}

	public int mark() {
		lastMarker = p;
		return lastMarker;
	}

	public void rewind(int marker) {
		seek(marker);
	}

	public void rewind() {
		seek(lastMarker);
	}

	public void release(int marker) {
	}

	public int size() {
		return tokens.size();
	}

	public int range() {
		return tokens.size() - 1;
	}

	public String getSourceName() {
		return source.getSourceName();
	}

	public String toString(int start, int stop) {
		StringBuilder buf = new StringBuilder();
		for (int i = Math.max(start, 0); i <= stop && i < tokens.size(); i++) {
			if (tokens.get(i).getType() != Token.EOF) {
				buf.append(tokens.get(i).getText());
			}
		}
		return buf.toString();
	}

	public String toString(Token start, Token stop) {
		return start == null || stop == null ? null : toString(start.getTokenIndex(), stop.getTokenIndex());
	}

	public String toString() {
		return toString(0, tokens.size() - 1);
	}
}
