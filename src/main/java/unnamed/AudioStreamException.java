/*
 * A checked exception with only a message; callers must catch or declare it.
 */
package unnamed;

/**
 * The audio stream failed while running.
 */
public class AudioStreamException extends Exception {
    public AudioStreamException(String message) {
        super(message);
    }
}
