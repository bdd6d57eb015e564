/*
 * Unchecked exception for rewrite failures, built from a message, a cause, or both.
 */
package unnamed;

public class RewriteException extends RuntimeException {
    public static boolean debugMode;

    public RewriteException(String str) {
        super(str);
    }

    public RewriteException(Exception exc) {
        super(exc);
    }

    public RewriteException(String str, Exception exc) {
        super(str, exc);
    }
}
