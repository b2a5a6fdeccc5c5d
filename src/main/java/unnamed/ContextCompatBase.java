package unnamed;

/**
 * Base of the compatibility helpers; they hold only static members.
 */
public abstract class ContextCompatBase {
}
