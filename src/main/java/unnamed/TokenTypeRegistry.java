package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.Token;

/**
 * Maps token type codes to {@link TokenType} values, and those values
 * to the token type and text they stand for.
 */
public class TokenTypeRegistry {
    private static final String[] strings = {"", ""};
    private static final Map typeByCode = new HashMap();
    private static final Map tokenInfoByType = new HashMap();

    static {
        register(124, "", TokenType.TYPE_124);
        register(80, "", TokenType.TYPE_80);
        register(129, "", TokenType.TYPE_129);
        register(131, "", TokenType.TYPE_131);
        register(130, "", TokenType.TYPE_130);
        register(122, "", TokenType.TYPE_122);
        register(123, "", TokenType.TYPE_123);
        register(39, "", TokenType.TYPE_39);
        register(126, "", TokenType.TYPE_126);
        register(127, "", TokenType.TYPE_127);
        register(128, "", TokenType.TYPE_128);
        register(125, "", TokenType.TYPE_125);
    }

    private static void register(int code, String text, TokenType type) {
        typeByCode.put(new Integer(code), type);
        tokenInfoByType.put(type, new LinkedToken(code, text));
    }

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

        LinkedToken info = (LinkedToken) obj;
        token.setType(info.getType());
        token.setText(info.getText());
    }
}
