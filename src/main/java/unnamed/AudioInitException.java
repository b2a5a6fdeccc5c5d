/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

/**
 * The audio device could not be opened.
 */
public class AudioInitException extends Exception {
    public AudioInitException(String message) {
        super(message);
    }
}
