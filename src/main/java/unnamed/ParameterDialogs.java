/*
 * Builds the parameter action menu and the list dialogs it opens for copy, move, delete, assign
 * and apply on settings picked by an index and a mode. Each list dialog resets selectedItems and
 * keeps it in step with the checked rows. Each one also gets an OK listener that reads and clears
 * selectedItems before asking for confirmation. The menu is kept in menuDialog so that only one is
 * open at a time, and the confirm listeners close it through dismissDialog. Lifecycle and
 * back-press calls go to the base class first, then to the two helpers.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvilix.gstompercommon.GstBaseActivity;

import java.util.ArrayList;

public abstract class ParameterDialogs extends BaseSettingsFragment {
    /**
     * The open action menu, or null; it is set in showActionMenu and cleared by the menu's dismiss
     * listener, which lets the menu open again.
     */
    public Dialog menuDialog = null;
    /**
     * Checked list positions as boxed Integers in ascending order, shared between the open list
     * dialog and its confirm listener; each create method puts a new empty list here, and the
     * confirm listeners set it to null when they read it.
     */
    public ArrayList selectedItems;
    /**
     * Passes the chosen item straight to host.onDialogSelection; secondarySelectListener does the
     * same for host.onMenuSelection.
     */
    public DialogHelper.SelectionListener itemSelectListener = new DialogHelper.SelectionListener() {
        @Override
        public void onSelected(int item) {
            host.onDialogSelection(item);
        }
    };
    public MenuHelper.SelectionListener secondarySelectListener = new MenuHelper.SelectionListener() {
        @Override
        public void onSelected(int item) {
            host.onMenuSelection(item);
        }
    };
    public DialogHelper dialogHelper;
    public MenuHelper menuHelper;

    /**
     * Both helpers get this instance; the lifecycle and back-press methods below forward to them.
     */
    public ParameterDialogs(GstBaseActivity activity, Integer layoutId) {
        super(activity, layoutId);
        dialogHelper = new DialogHelper(this);
        menuHelper = new MenuHelper(this);
    }

    /**
     * Returns the delete dialog without showing it, so the caller must show it; mode picks the
     * list through DialogHelper.listFor, and index and mode both go to the title and to
     * DeleteConfirmListener.
     */
    public Dialog createDeleteDialog(final int index, final int mode) {
        // Reset before the locked check, so even the locked dialog leaves an empty selection
        // instead of one from an earlier dialog.
        selectedItems = new ArrayList<>();
        Resources res = getResources();
        // When features are locked, the dialog shows the UNSETALL title and help text with only a
        // Close button; no list is built and no OK is given, so no delete listener is attached.
        if (BuildFlags.featuresLocked) {
            return new AlertBuilder(activity)
                    .setTitle(res.getString(R.string.UNSETALL))
                    .setMessage(res.getString(R.string.UNSETALLHELP))
                    .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                    .create();
        }
        final ParamList paramList = DialogHelper.listFor(mode);
        final ListView listView = new ListView(activity);
        // Multiple choice keeps a checked state for each row, which the click listener reads back.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(false);
        listView.setFastScrollEnabled(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Rows show paramList.names, so a row position indexes both names and ids in the confirm
        // and item listeners.
        final ParamListAdapter arrayAdapter = new ParamListAdapter(activity, R.layout.multi_choice_item, R.id.item_text, paramList.names);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Rebuilt from scratch on each click from all checked positions 0 to count-1,
                    // so the order is ascending whatever the click order: checking 3 then 1 gives
                    // [1, 3]. A NullPointerException, as when a confirm listener has already set
                    // selectedItems to null, is caught, and the click leaves the field as it was.
                    selectedItems.clear();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paramList.count; i++) {
                        if (checked.get(i) == true) {
                            selectedItems.add(i);
                        }
                    }
                } catch (NullPointerException npe) {
                }
            }
        });
        // OK goes to DeleteConfirmListener, which reads selectedItems at the moment it is pressed.
        return new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.DeleteParams)))
                .setView(listView)
                .setPositiveButton(res.getString(R.string.OK), new DeleteConfirmListener(this, paramList, res, mode, index))
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .create();
    }

    /**
     * Same list dialog as delete, but it first picks the ValueSetting whose copyTo is called: mode
     * 0 takes paramSettings[index], mode 1 takes slotSettings[index] and any other mode takes
     * globalSetting, which ignores index. The dialog is returned without being shown.
     */
    public Dialog createCopyDialog(final int index, final int mode) {
        selectedItems = new ArrayList<>();
        final Resources res = getResources();
        final ValueSetting setting;
        // For modes 0 and 1, index must lie within paramSettings or slotSettings, or the array
        // access throws before any dialog is built.
        if (mode == 0)
            setting = host.getParamSettings().paramSettings[index];
        else if (mode == 1)
            setting = host.getParamSettings().slotSettings[index];
        else
            setting = host.getParamSettings().globalSetting;
        final ParamList paramList = DialogHelper.listFor(mode);
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(false);
        listView.setFastScrollEnabled(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        final ParamListAdapter arrayAdapter = new ParamListAdapter(activity, R.layout.multi_choice_item, R.id.item_text, paramList.names);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedItems.clear();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paramList.count; i++) {
                        if (checked.get(i) == true) {
                            selectedItems.add(i);
                        }
                    }
                } catch (NullPointerException npe) {
                }
            }
        });
        return new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.CopyParams)))
                .setView(listView)
                .setPositiveButton(res.getString(R.string.OK), new CopyConfirmListener(this, paramList, res, setting))
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .create();
    }

    /**
     * Mirrors createCopyDialog and chooses the ValueSetting the same way, but OK goes to
     * MoveConfirmListener, so each checked row ends in a moveTo call.
     */
    public Dialog createMoveDialog(final int index, final int mode) {
        selectedItems = new ArrayList<>();
        final Resources res = getResources();
        final ValueSetting setting;
        if (mode == 0)
            setting = host.getParamSettings().paramSettings[index];
        else if (mode == 1)
            setting = host.getParamSettings().slotSettings[index];
        else
            setting = host.getParamSettings().globalSetting;
        final ParamList paramList = DialogHelper.listFor(mode);
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(false);
        listView.setFastScrollEnabled(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        final ParamListAdapter arrayAdapter = new ParamListAdapter(activity, R.layout.multi_choice_item, R.id.item_text, paramList.names);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedItems.clear();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paramList.count; i++) {
                        if (checked.get(i) == true) {
                            selectedItems.add(i);
                        }
                    }
                } catch (NullPointerException npe) {
                }
            }
        });
        return new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.MoveParams)))
                .setView(listView)
                .setPositiveButton(res.getString(R.string.OK), new MoveConfirmListener(this, paramList, res, setting))
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .create();
    }

    /**
     * Shows the menu of actions for one index and mode; each button opens its dialog with those
     * same values.
     */
    public void showActionMenu(final int index, final int mode) {
        // prevent multiple instances
        if (menuDialog != null)
            return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.param_action_menu, null);
        ItemUtils.prepareView(v.findViewById(R.id.menu_header));
        ItemUtils.findView(v, R.id.copy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy, move and delete dialogs are built fresh on each press, and each one
                // replaces selectedItems.
                createCopyDialog(index, mode).show();
            }
        });
        ItemUtils.findView(v, R.id.move_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createMoveDialog(index, mode).show();
            }
        });
        ItemUtils.findView(v, R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDeleteDialog(index, mode).show();
            }
        });
        ItemUtils.findView(v, R.id.assign_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreDialog(index, mode);
            }
        });
        v.findViewById(R.id.assign_row).setVisibility(View.VISIBLE);
        ItemUtils.findView(v, R.id.apply_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyConfirm(index, mode);
            }
        });
        v.findViewById(R.id.apply_row).setVisibility(View.VISIBLE);
        // Stored before it is shown, so the guard above blocks a second menu while this one is
        // open.
        menuDialog = new AlertBuilder(activity).setView(v).create();
        menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing on dismiss, including the dismissDialog call made by the confirm
                // listeners, lets showActionMenu open a new menu.
                menuDialog = null;
            }
        });
        menuDialog.show();
    }

    /**
     * Asks for the assignment source first: it shows the view from buildContentView and, on OK,
     * opens the assign list.
     */
    public void showStoreDialog(final int index, final int mode) {
        final Resources res = getResources();
        View v;
        // If this throws NullPointerException, no dialog is shown and the press does nothing.
        try {
            v = this.buildContentView();
        } catch (NullPointerException e) {
            // content not available
            return;
        }
        new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.AssignParams)))
                .setView(v)
                .setPositiveButton(res.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Defaults.getSource() is read when OK is pressed, not when this dialog
                        // was built.
                        createAssignDialog(index, mode, Defaults.getSource());
                    }
                })
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }

    /**
     * Unlike the copy, move and delete builders, it shows its dialog itself and returns nothing;
     * source goes to AssignConfirmListener and on to every assign call.
     */
    public void createAssignDialog(final int index, final int mode, ParamSource source) {
        selectedItems = new ArrayList<>();
        Resources res = getResources();
        final ParamList paramList = DialogHelper.listFor(mode);
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(false);
        listView.setFastScrollEnabled(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        final ParamListAdapter arrayAdapter = new ParamListAdapter(activity, R.layout.multi_choice_item, R.id.item_text, paramList.names);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedItems.clear();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paramList.count; i++) {
                        if (checked.get(i) == true) {
                            selectedItems.add(i);
                        }
                    }
                } catch (NullPointerException npe) {
                }
            }
        });

        new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.AssignParams)))
                .setView(listView)
                .setPositiveButton(res.getString(R.string.OK), new AssignConfirmListener(this, paramList, res, mode, index, source))
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }

    /**
     * Shows buildSummaryView for review first; only this dialog's OK opens the apply list.
     */
    public void showApplyConfirm(final int index, final int mode) {
        final Resources res = getResources();
        View v = buildSummaryView();
        new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.APPLYTOSCOPE)))
                .setView(v)
                .setPositiveButton(res.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        createApplyDialog(index, mode);
                    }
                })
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }

    /**
     * Builds and shows the apply list; OK goes to ApplyConfirmListener with the same mode and
     * index.
     */
    public void createApplyDialog(final int index, final int mode) {
        selectedItems = new ArrayList<>();
        final Resources res = getResources();
        final ParamList paramList = DialogHelper.listFor(mode);
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setItemsCanFocus(false);
        listView.setFastScrollEnabled(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        final ParamListAdapter arrayAdapter = new ParamListAdapter(activity, R.layout.multi_choice_item, R.id.item_text, paramList.names);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedItems.clear();
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paramList.count; i++) {
                        if (checked.get(i) == true) {
                            selectedItems.add(i);
                        }
                    }
                } catch (NullPointerException npe) {
                }
            }
        });

        new AlertBuilder(activity)
                .setTitle(dialogHelper.createTitle(index, mode, res.getString(R.string.APPLYTOSCOPE)))
                .setView(listView)
                .setPositiveButton(res.getString(R.string.OK), new ApplyConfirmListener(this, paramList, res, mode, index))
                .setNegativeButton(res.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }

    /**
     * Closes only the action menu, since this class keeps no reference to the list or confirm
     * dialogs; the null check makes it a no-op when no menu is open.
     */
    public void dismissDialog() {
        if (menuDialog != null)
            menuDialog.dismiss();
    }

    /**
     * The helpers are paused after the base class, and only if they are present.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialogHelper != null)
            dialogHelper.onPause();
        if (menuHelper != null)
            menuHelper.onPause();
    }

    /**
     * The base class resumes first, then each helper that is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dialogHelper != null)
            dialogHelper.onResume();
        if (menuHelper != null)
            menuHelper.onResume();
    }

    /**
     * The view goes to the base class first, then to both helpers.
     */
    @Override
    public void onViewCreated(ViewGroup view) {
        super.onViewCreated(view);
        if (dialogHelper != null)
            dialogHelper.onViewCreated(view);
        if (menuHelper != null)
            menuHelper.onViewCreated(view);
    }

    /**
     * A back press is offered in turn to the base class, dialogHelper and then menuHelper; the
     * first to return true consumes it and the later ones are not asked. Returns false when none
     * of them handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed())
            return true;
        if (dialogHelper != null && dialogHelper.onBackPressed())
            return true;
        if (menuHelper != null && menuHelper.onBackPressed())
            return true;
        return false;
    }
}
