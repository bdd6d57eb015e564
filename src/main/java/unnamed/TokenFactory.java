package unnamed;

import org.antlr.runtime.Token;

public class TokenFactory {

	public static LinkedToken newToken() {
		LinkedToken token = new LinkedToken(179, " ");
		token.setChannel(Token.HIDDEN_CHANNEL);
		return token;
	}
}
