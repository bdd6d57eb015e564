/*
 * An unchecked exception carrying a parse error message and its cause.
 */
package unnamed;

public class SyntaxErrorException extends RuntimeException {

	public SyntaxErrorException(String message, Throwable cause) {
		super(message, cause);
	}
}
