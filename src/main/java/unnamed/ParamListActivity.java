/*
 * Shows every channel, group item, global item and setting as one flat ListView, with a parallel
 * holders list that maps each row position back to its item, kind and parameter. A click records
 * the row's item in currentItems, and a long click on a parameter row goes to LongClickHandler.
 * Each of the seven buttons opens a multi-choice dialog through select and showSelection. The
 * dialog fills selection or slotSelection, and the confirm listener is handed the row names.
 * Cancelling or applyParam rebuilds the rows through refreshList.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jalvilix.gstompercommon.GstBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The parameter list: channels and groups with their parameters. Seven controls each select
 * entries to change; a long click on a parameter row applies that parameter to its whole group.
 */
public class ParamListActivity extends GstBaseActivity {
    public static final String[] SLOT_NAMES = {"Bank 1 slot 1", "Bank 1 slot 2", "Bank 1 slot 4", "Bank 1 slot 5",
            "Bank 2 slot 1", "Bank 2 slot 2", "Bank 2 slot 4", "Bank 2 slot 5"};

    /**
     * The ticked indexes of the open non-slot dialog, in ascending order. showSelection sets it,
     * and endSelection resets it to null.
     */
    public ArrayList<Integer> selection;
    /**
     * The same as selection, for the three slot dialogs. endSlotSelection resets it to null.
     */
    public ArrayList<Integer> slotSelection;
    public ParamListModel model;
    /**
     * Gives the caption of each parameter row. addRows asks it for index i for every parameter of
     * an entry, so it needs at least as many names as any entry has params.
     */
    public final ParamList paramList = DialogHelper.listFor(0);
    /**
     * Always as long as the adapter and in the same order, because addRow adds to both and
     * refreshList clears both. A row position is therefore also a holders index.
     */
    public final ArrayList<ItemHolder> holders = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView list;
    public CheckBox slotLock;
    /** The last clicked channel, group and global item. */
    public final int[] currentItems = new int[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AudioCaps is reset and given its default mode before anything reads isModeOne or
        // isModeTwo, which select, pairs and the dialogs depend on.
        AudioCaps.reset();
        AudioCaps.selectDefaultMode(false);
        // The model must exist before refreshList runs at the end of onCreate, because every row
        // is read from its groups and settings.
        model = new ParamListModel(this);
        setContentView(R.layout.param_list);
        slotLock = findViewById(R.id.slot_lock);
        list = findViewById(R.id.param_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The adapter is attached before any row is added, so refreshList fills the list the view
        // already shows.
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Parameter rows carry their item's id and kind, so clicking a parameter also
                // makes its item current.
                ItemHolder holder = holders.get(position);
                // Settings rows have kind 3, which this bound skips, so only kinds 0 to 2
                // (channel, group, global) are recorded.
                if (holder.kind < currentItems.length)
                    currentItems[holder.kind] = holder.itemId;
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ItemHolder holder = holders.get(position);
                // Only parameter rows have paramIndex of 0 or more. For item and settings rows
                // this returns false, which leaves the long press unconsumed.
                return holder.paramIndex >= 0 && new LongClickHandler(ParamListActivity.this, holder, holder.kind, holder.paramIndex, getResources()).onLongClick(view);
            }
        });
        // The order of these ids fixes the kind number, 0 to 6, that select branches on. The slot
        // kinds 4 to 6 follow the same channel, group, global order as currentItems.
        int[] controls = {R.id.select_settings, R.id.select_channels, R.id.select_groups, R.id.select_global,
                R.id.select_channel_slots, R.id.select_group_slots, R.id.select_global_slots};
        for (int i = 0; i < controls.length; i++) {
            // A fresh final copy for each button, so every listener keeps its own kind rather than
            // the loop's last value.
            final int kind = i;
            findViewById(controls[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's own text becomes the dialog title.
                    select(kind, ((android.widget.Button) v).getText().toString());
                }
            });
        }
        refreshList();
    }

    /** Opens the multi-choice list of one of the seven selections; a slot selection names its item. */
    public void select(int kind, String title) {
        // A checked slot lock gives mode 1, otherwise 0. Only the three slot listeners receive it.
        int mode = slotLock.isChecked() ? 1 : 0;
        // Indexed by kind minus 4, so slot kinds 4, 5 and 6 map to channels, the main group and
        // the globals.
        ItemGroup[] groups = {model.channels, AppState.mainGroup, model.controller.globals};
        // currentItems holds an item id, and it is used here as an index into entries. Ids must
        // therefore equal their positions, as findEntry also assumes. For example, kind 5 with
        // currentItems[1] equal to 2 appends the secondary name of mainGroup entry 2.
        if (kind >= 4)
            title += ": " + nameOf(groups[kind - 4].entries[currentItems[kind - 4]], kind - 4);
        // Kind 0 lists three rows for each setting. With neither mode active, the two bool and two
        // int settings give 12 rows, all bool rows first.
        if (kind == 0) {
            ArrayList<String> names = new ArrayList<>();
            // In mode one the bool rows are left out. In mode two the int rows are left out. Row
            // indexes therefore depend on the mode.
            if (!AudioCaps.isModeOne())
                for (BoolSetting setting : model.boolSettings)
                    Collections.addAll(names, setting.name + ": 27", setting.name + ": 2", setting.name + ": 9");
            if (!AudioCaps.isModeTwo())
                for (IntSetting setting : model.intSettings)
                    Collections.addAll(names, setting.name + ": 1", setting.name + ": 2", setting.name + ": 3");
            String[] array = names.toArray(new String[0]);
            // The count of bool settings is passed with the row names alongside both setting
            // arrays.
            showSelection(title, array, false, new ConfirmSelectionListener(this, array, getResources(), model.boolSettings, model.intSettings, model.boolSettings.length));
        } else if (kind == 1) {
            // Kinds 1 to 3 build their rows with pairs and pass their group's entry count with the
            // row names.
            String[] names = pairs(model.channels, 0);
            showSelection(title, names, false, new SecondConfirmSelectionListener(this, names, getResources(), model.channels, model.channels.entries.length));
        } else if (kind == 2) {
            String[] names = pairs(AppState.mainGroup, 1);
            showSelection(title, names, false, new ThirdConfirmSelectionListener(this, names, getResources(), AppState.mainGroup.entries.length));
        } else if (kind == 3) {
            String[] names = pairs(model.controller.globals, 2);
            showSelection(title, names, false, new FourthConfirmSelectionListener(this, names, getResources(), model.controller.globals.entries.length));
        } else if (kind == 4) {
            // The slot dialogs all show SLOT_NAMES, tick into slotSelection, and pass the lock
            // mode and the item last clicked for their kind.
            showSelection(title, SLOT_NAMES, true, new FifthConfirmSelectionListener(this, SLOT_NAMES, getResources(), mode, currentItems[0], model.channels));
        } else if (kind == 5) {
            showSelection(title, SLOT_NAMES, true, new SixthConfirmSelectionListener(this, SLOT_NAMES, getResources(), mode, currentItems[1]));
        } else {
            showSelection(title, SLOT_NAMES, true, new SeventhConfirmSelectionListener(this, SLOT_NAMES, getResources(), mode, currentItems[2]));
        }
    }

    /** Two entries an item: its switch entries unless in mode one, then its lock entries unless in mode two. */
    public static String[] pairs(ItemGroup group, int kind) {
        // All switch rows come first and all lock rows after, not grouped per item. With entries A
        // and B and neither mode active, the rows are A on, A off, B on, B off, A locked, A
        // unlocked, B locked, B unlocked.
        ArrayList<String> names = new ArrayList<>();
        // Mode one drops the switch block and mode two drops the lock block, so either one halves
        // the list.
        if (!AudioCaps.isModeOne())
            for (ItemEntry entry : group.entries)
                Collections.addAll(names, nameOf(entry, kind) + " on", nameOf(entry, kind) + " off");
        if (!AudioCaps.isModeTwo())
            for (ItemEntry entry : group.entries)
                Collections.addAll(names, nameOf(entry, kind) + " locked", nameOf(entry, kind) + " unlocked");
        return names.toArray(new String[0]);
    }

    public static String nameOf(ItemEntry entry, int kind) {
        // Kind 0 uses the primary name and kind 1 the secondary name. Any other kind gives a
        // one-based global number, so itemId 0 becomes Global 1.
        return kind == 0 ? ItemUtils.getPrimaryName(entry.itemId) : kind == 1 ? ItemUtils.getSecondaryName(entry.itemId) : "Global " + (entry.itemId + 1);
    }

    public void showSelection(String title, String[] names, final boolean slots, DialogInterface.OnClickListener confirm) {
        // Each dialog gets a fresh list. The field and this dialog's listeners share that same
        // object, so ticks from an earlier dialog never mix in.
        final ArrayList<Integer> ticked = new ArrayList<>();
        // Slot dialogs and other dialogs keep separate fields, so a slot selection does not
        // overwrite the item selection.
        if (slots)
            slotSelection = ticked;
        else
            selection = ticked;
        // A null checked array starts every row unticked.
        new AlertBuilder(this).setTitle(title).setMultiChoiceItems(names, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The cast to Integer makes remove drop the value which, not the element at
                // position which. Without it, unticking row 3 in [1, 3] would go out of range
                // instead of leaving [1].
                ticked.remove((Integer) which);
                if (isChecked)
                    ticked.add(which);
                // The list is kept ascending whatever the tick order: ticking 3 then 1 gives [1,
                // 3].
                Collections.sort(ticked);
            }
        }).setPositiveButton(R.string.ok, confirm).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button clears only the field its dialog filled, then rebuilds the
                // rows.
                if (slots)
                    endSlotSelection();
                else
                    endSelection();
            }
        }).show();
    }

    public void endSelection() {
        selection = null;
        refreshList();
    }

    public void endSlotSelection() {
        slotSelection = null;
        refreshList();
    }

    /** Applies the item's parameter to every item of its group. */
    public void applyParam(int paramIndex, int kind, ItemHolder holder, boolean refresh) {
        // The holder must name a channel (kind 0) or a main-group item (kind 1) whose id is within
        // range, because findEntry returns null for anything else.
        ItemEntry entry = model.findEntry(holder.itemId, kind);
        // The chosen entry's state is stored in the shared AppState.params slot first, and every
        // entry then copies from there.
        AppState.params[paramIndex] = entry.params[paramIndex].value.state;
        // Kind 0 applies across the channels; any other kind applies across the main group. The
        // source entry is set as well, to its own value.
        for (ItemEntry other : (kind == 0 ? model.channels : AppState.mainGroup).entries)
            other.params[paramIndex].value.setState(AppState.params[paramIndex]);
        // The controller is told once, after the whole group is updated, and receives the model's
        // state array and the app flags.
        model.getController().changed(model.state, AppState.flags);
        // Callers that apply several parameters can pass false and refresh once at the end.
        if (refresh)
            model.refresh();
    }

    public void refreshList() {
        // The rows are rebuilt from scratch, clearing both lists together so positions stay
        // aligned.
        holders.clear();
        adapter.clear();
        // Row order: each channel followed by its parameter rows, then each group item with its
        // parameters, then the globals, bool settings and int settings.
        addRows(model.channels, 0);
        addRows(AppState.mainGroup, 1);
        // Global rows have no parameter rows and carry paramIndex -1, so they ignore long clicks.
        for (ItemEntry global : model.controller.globals.entries)
            addRow(new ItemHolder(global.itemId, 2, -1), describe(global, 2));
        // Settings rows use kind 3 and item -1, so clicks on them change nothing in currentItems.
        for (BoolSetting setting : model.boolSettings)
            addRow(new ItemHolder(-1, 3, -1), setting.name + ": " + setting.state);
        for (IntSetting setting : model.intSettings)
            addRow(new ItemHolder(-1, 3, -1), setting.name + ": " + setting.value);
    }

    public void addRows(ItemGroup group, int kind) {
        for (ItemEntry entry : group.entries) {
            // The item's own row comes first and carries paramIndex -1.
            addRow(new ItemHolder(entry.itemId, kind, -1), describe(entry, kind));
            // One indented row for each parameter, which shows the state when the value is active
            // and "off" otherwise.
            for (int i = 0; i < entry.params.length; i++)
                addRow(new ItemHolder(entry.itemId, kind, i), "    " + paramList.getParamName(i) + (entry.params[i].value.isActive() ? ": " + entry.params[i].value.state : ": off"));
        }
    }

    public void addRow(ItemHolder holder, String text) {
        // Every row must pass through here so that holders and adapter stay aligned.
        holders.add(holder);
        adapter.add(text);
    }

    public static String describe(ItemEntry entry, int kind) {
        // A name, then the switch and lock states, then every slot state bank by bank. States of 1
        // and 0 with slotStates {{0,1},{2}} give "name  switch 1  lock 0  slots 0 1 2".
        StringBuilder text = new StringBuilder(nameOf(entry, kind)).append("  switch ").append(entry.switchState).append("  lock ").append(entry.lockState).append("  slots");
        for (int[] bank : entry.slotStates)
            for (int state : bank)
                text.append(' ').append(state);
        return text.toString();
    }
}
