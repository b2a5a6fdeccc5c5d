/*
 * Unchecked exception carrying a message and the Throwable that caused it.
 */
package unnamed;

public class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

}
