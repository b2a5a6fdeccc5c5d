/*
 * showMenu hands the inherited show the title "Parameter manager", the MODES entries and that
 * listener; it does nothing else.
 */
package unnamed;

/**
 * The manager's menu of the three modes; the chosen mode goes to secondarySelectListener.
 */
public class MenuHelper extends DialogHelper {
    public MenuHelper(ParameterDialogs dialogs) {
        super(dialogs);
    }

    public void showMenu() {
        show("Parameter manager", MODES, dialogs.secondarySelectListener);
    }
}
