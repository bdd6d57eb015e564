/*
 * Wraps text in double quotes, escaping backslash, quote, carriage return, newline and tab; a"b
 * gives "a\"b".
 */
package unnamed;

public class TextUtil {

	public static String quote(String text) {
		StringBuilder buffer = new StringBuilder().append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\':
			case '"':
				buffer.append('\\').append(c);
				break;
			case '\r':
				buffer.append("\\r");
				break;
			case '\n':
				buffer.append("\\n");
				break;
			case '\t':
				buffer.append("\\t");
				break;
			// Any other character, including other control characters, passes through unchanged.
			default:
				buffer.append(c);
			}
		}
		return buffer.append('"').toString();
	}
}
