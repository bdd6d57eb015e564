/*
 * Unchecked exception carrying a message, a cause, or both; callers need not declare it.
 */
package unnamed;

public class GuardException extends RuntimeException {

	public GuardException(String message) {
		super(message);
	}

	public GuardException(Exception cause) {
		super(cause);
	}

	public GuardException(String message, Exception cause) {
		super(message, cause);
	}
}
