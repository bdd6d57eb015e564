/*
 * Keeps a two-way registry between parser token codes and TokenType values, filled once in a
 * static block with the assignment operator tokens. typeForCode maps a code to its type, and
 * applyTokenInfo writes the registered code and text back onto an ANTLR token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.SourceParser;
import org.antlr.runtime.Token;

/**
 * Maps token type codes to {@link TokenType} values, and those values
 * to the token type and text they stand for.
 */
public class TokenTypeRegistry {
    /**
     * Message prefixes for the two exceptions thrown below.
     */
    private static final String[] strings = {"", ""};
    /**
     * Integer token code to TokenType.
     */
    private static final Map typeByCode = new HashMap();
    /**
     * TokenType to a LinkedToken holding the code and text it was registered with.
     */
    private static final Map tokenInfoByType = new HashMap();

    static {
        // Each call fills both maps, so every registered code can be looked up in either
        // direction; registering a code twice would overwrite the earlier entry.
        register(SourceParser.ASSIGN_STAR, "", TokenType.TYPE_124);
        register(SourceParser.ASSIGN, "", TokenType.TYPE_80);
        register(SourceParser.ASSIGN_XOR, "", TokenType.TYPE_129);
        register(SourceParser.ASSIGN_SHR, "", TokenType.TYPE_131);
        register(SourceParser.ASSIGN_SHL, "", TokenType.TYPE_130);
        register(SourceParser.ASSIGN_PLUS, "", TokenType.TYPE_122);
        register(SourceParser.ASSIGN_MINUS, "", TokenType.TYPE_123);
        register(SourceParser.ASSIGN_USHR, "", TokenType.TYPE_39);
        register(SourceParser.ASSIGN_MOD, "", TokenType.TYPE_126);
        register(SourceParser.ASSIGN_AND, "", TokenType.TYPE_127);
        register(SourceParser.ASSIGN_OR, "", TokenType.TYPE_128);
        register(SourceParser.ASSIGN_DIV, "", TokenType.TYPE_125);
    }

    /**
     * For example, register(ASSIGN, text, TYPE_80) maps ASSIGN to TYPE_80 and TYPE_80 to a token
     * with code ASSIGN and that text.
     */
    private static void register(int code, String text, TokenType type) {
        typeByCode.put(new Integer(code), type);
        tokenInfoByType.put(type, new LinkedToken(code, text));
    }

    /**
     * With shortCircuit off, an unregistered code such as PLUS falls through and throws, with
     * NodeUtil.typeName(code) in the message.
     */
    public static TokenType typeForCode(int code) {
        Object obj = typeByCode.get(new Integer(code));

        try {
            if (!TypeNode.shortCircuit) {
                if (obj != null) {
                    return (TokenType) obj;
                }
            } else {
                return (TokenType) obj;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        try {
            throw new IllegalArgumentException(strings[0] + NodeUtil.typeName(code));
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public static void applyTokenInfo(TokenType type, Token token) {
        Object obj = tokenInfoByType.get(type);
        // Breaking out of this labelled block skips the throw and goes on to the copy below.
        found:
        {
            try {
                if (!TypeNode.shortCircuit) {
                    if (obj != null) {
                        break found;
                    }
                } else {
                    LinkedToken info = (LinkedToken) obj;
                    info.setText(info.getText());
                    return;
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }

            try {
                throw new IllegalArgumentException(strings[1] + type);
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }

        // Replaces both the type and the text of the given token.
        LinkedToken info = (LinkedToken) obj;
        token.setType(info.getType());
        token.setText(info.getText());
    }
}
