/*
 * Handles a pick from a list dialog for the effect-group slot at index; the dialog position which
 * decides the action. Positions at or above offset call setEnabled with false on entry which -
 * offset. Lower positions at or above firstItem choose entry which - firstItem. Position 1 below
 * that clears the slot, and any other low position resets it. If the slot's kind is 9, a warning
 * dialog follows, and its confirm button calls setEnabled with true on the same entry. Every path
 * ends by refreshing the list and updating the group's item.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.ListView;

public class ListItemDialogClickListener implements DialogInterface.OnClickListener {
	
	public static class ConfirmEditDialogClickListener implements DialogInterface.OnClickListener {
		
		public final ListItemDialogClickListener parent;

		public final int value;
		
		public final EffectSlot slot;

		public ConfirmEditDialogClickListener (ListItemDialogClickListener parent, EffectSlot slot, int value) {
			this.parent = parent;
			this.slot = slot;
			this.value = value;
		}

		@Override
		public void onClick (DialogInterface dialog, int which) {
			slot.setEnabled (value, true);
			parent.screen.refreshList (parent.list, parent.group);
		}

	}
	
	public final SampleEditor screen;

	public final EffectGroup group;
	
	public final int index;

	public final int offset;
	
	public final Resources resources;
	
	public final String label;
	
	public final ListView list;
	
	public final int firstItem;
	
	public ListItemDialogClickListener (SampleEditor screen, EffectGroup group, int index, int offset, Resources resources, String label, ListView list, int firstItem) {
		this.screen = screen;
		this.group = group;
		this.index = index;
		this.offset = offset;
		this.resources = resources;
		this.label = label;
		this.list = list;
		this.firstItem = firstItem;
	}

	@Override
	public void onClick (DialogInterface dialog, int which) {
		EffectSlot slot = group.slots[index];
		int kind = group.kinds[index];
		// Example: with offset 4, position 6 passes entry 2 to setEnabled.
		if (which >= offset) {
			slot.setEnabled (which - offset, false);
			// The warning appears after the change is already applied. Cancelling keeps it, while
			// confirming calls setEnabled again with true and refreshes the list.
			if (kind == 9) {
				new AlertBuilder (screen.context)
					.setTitle (resources.getString (R.string.effectWarningTitle))
					.setMessage (resources.getString (R.string.effectWarningMessage, label, KindNames.nameOf (kind)))
					.setPositiveButton (resources.getString (R.string.effectWarningConfirm), new ConfirmEditDialogClickListener (this, slot, which - offset))
					.setNegativeButton (resources.getString (R.string.effectWarningCancel), DialogHandlers.CANCEL)
					.show ();
			}
		} else {
			if (which >= firstItem) {
				slot.choose (which - firstItem);
			} else {
				// Example: with firstItem 3, position 1 clears the slot and positions 0 and 2
				// reset it.
				if (which == 1) {
					slot.clear ();
				} else {
					slot.reset ();
				}
			}
		}
		screen.refreshList (list, group);
		screen.updateItem (group);
	}

}
