/*
 * Built by ParamListActivity with itself as screen. The activity reads these groups and settings
 * to draw its rows, and refresh hands control back to the screen's refreshList.
 */
package unnamed;

/**
 * The parameter list's model: its channels, the settings, the controller and the count of changes
 * in state[0]; refresh shows the states on the screen.
 */
public class ParamListModel {
    public final ParamListActivity screen;
    public final ItemGroup channels = new ItemGroup(0, 4);
    public final BoolSetting[] boolSettings = {new BoolSetting("Metronome", 0), new BoolSetting("Auto save", 0)};
    public final IntSetting[] intSettings = {new IntSetting("Quantize", 0), new IntSetting("Latency", 0)};
    public final ChannelController controller = new ChannelController();
    /**
     * applyParam passes this one-element array to the controller's changed call.
     */
    public final int[] state = new int[1];

    public ParamListModel(ParamListActivity screen) {
        this.screen = screen;
    }

    public ChannelController getController() {
        return controller;
    }

    public ItemEntry findEntry(int itemId, int kind) {
        // Kind 0 looks in channels and kind 1 in the main group. Any other kind gives null, so a
        // global or settings row finds nothing.
        ItemGroup group = kind == 0 ? channels : kind == 1 ? AppState.mainGroup : null;
        // The item id is used directly as the entry index, and an id past the end gives null
        // rather than an exception.
        return group != null && itemId < group.entries.length ? group.entries[itemId] : null;
    }

    public void refresh() {
        screen.refreshList();
    }
}
