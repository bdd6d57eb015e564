package unnamed;

import org.antlr.runtime.Token;

public class TokenFactory {

	public static LinkedToken createOn() {
		return new LinkedToken(83, "const");
	}

	public static LinkedToken createOff() {
		return new LinkedToken(82, "var");
	}

	public static LinkedToken delimiter() {
		return new LinkedToken(185, ",");
	}

	public static LinkedToken delimiterSpace() {
		return newToken();
	}

	public static LinkedToken newToken() {
		LinkedToken token = new LinkedToken(179, " ");
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}
}
