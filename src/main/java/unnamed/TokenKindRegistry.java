/*
 * A static two-way table between parser token types and TokenKind values, filled once at class
 * load with two entries. getKind turns a type into its kind. applyTokenType copies the type and
 * text of the template token registered for a kind onto a given token. Both throw
 * IllegalArgumentException for anything unregistered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.SourceParser;
import org.antlr.runtime.Token;

public class TokenKindRegistry {
    /**
     * Keyed by boxed token type and yields the TokenKind, while tokenToKind maps a kind to its
     * template token.
     */
    private static final Map kindToToken = new HashMap();
    private static final Map tokenToKind = new HashMap();

    static {
        // This runs before messages is initialised, because static initialisers run in text order,
        // so registration must not use messages.
        register(SourceParser.DEC, decode(""), TokenKind.PRIMARY);
        register(SourceParser.INC, decode(""), TokenKind.SECONDARY);
    }

    private TokenKindRegistry() {
    }

    private static void register(int type, String text, TokenKind kind) {
        kindToToken.put(new Integer(type), kind);
        tokenToKind.put(kind, new LinkedToken(type, text));
    }

    public static TokenKind getKind(int type) {
        TokenKind kind = (TokenKind)kindToToken.get(new Integer(type));
        if (null != kind) {
            return kind;
        }
        throw new IllegalArgumentException(messages[1] + NodeUtil.typeName(type));
    }

    public static void applyTokenType(TokenKind kind, Token token) {
        LinkedToken used = (LinkedToken)tokenToKind.get(kind);
        if (null == used) {
            throw new IllegalArgumentException(messages[0] + kind);
        }
        // Mutates the caller's token in place.
        token.setType(used.getType());
        token.setText(used.getText());
    }

    // Strings are stored XOR-encoded with a five-value key
    private static String decode(String encoded) {
        int[] key = {107, 119, 46, 106, 96};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    private static final String[] messages = new String [] {
        decode(""),
        decode("")
    };
}
