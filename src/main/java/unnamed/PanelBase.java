package unnamed;

/**
 * Base of the view-state holders whose setters post their changes to the views.
 */
public abstract class PanelBase {
}
