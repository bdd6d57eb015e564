/*
 * Keeps a two-way mapping between parser token type numbers and TokenType values, filled once in
 * the static block through register. fromType maps a number to its TokenType, and applyType
 * rewrites a token's type and text from the pattern stored for a TokenType; both throw
 * IllegalArgumentException for entries that were never registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.SourceParser;
import org.antlr.runtime.Token;

public class TokenTypes
{
	private static void register(int seqType, String seqText, TokenType type)
	{
		typeToKind.put(new Integer(seqType), type);
		kindToType.put(type, new LinkedToken(seqType, seqText));
	}

	public static TokenType fromType(int seqType)
	{
		// Boxed keys compare by value, so a fresh Integer finds the entry stored under an equal
		// number.
		TokenType kind = (TokenType)typeToKind.get(new Integer(seqType));
		if(kind == null)
			throw new IllegalArgumentException(messages[1] + NodeUtil.typeName(seqType));
		else
			return kind;
	}

	/**
	 * Overwrites both the type and the text of the given token in place.
	 */
	public static void applyType(TokenType kind, Token token)
	{
		Token pattern = (LinkedToken)kindToType.get(kind);
		if(pattern == null)
		{
			throw new IllegalArgumentException(messages[0] + kind);
		} else
		{
			token.setType(pattern.getType());
			token.setText(pattern.getText());
			return;
		}
	}

	// XOR-decodes the obfuscated texts
	private static String decode(String text)
	{
		// The key cycles with the position modulo five, and the result is interned, so equal texts
		// share one instance.
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 127;
				break;
			case 1:
				key = 46;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 51;
				break;
			default:
				key = 85;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static final Map typeToKind;
	private static final Map kindToType;
	/**
	 * Index 0 prefixes the message of applyType's exception and index 1 that of fromType's.
	 */
	private static final String messages[] = {
		decode(""), decode("")
	};

	static 
	{
		// The maps have to exist before register runs; registering the same type or kind again
		// would overwrite the earlier entry.
		typeToKind = new HashMap();
		kindToType = new HashMap();
		register(SourceParser.BNOT, "", TokenType.TOKEN_34);
		register(SourceParser.T161, "", TokenType.TOKEN_161);
		register(SourceParser.NOT, "", TokenType.TOKEN_33);
		register(SourceParser.T38, decode(""), TokenType.TOKEN_38);
		register(SourceParser.T37, decode(""), TokenType.TOKEN_37);
	}
}
