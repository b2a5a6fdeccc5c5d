/*
 * Applies confirmed global picks. Each value packs an entry index and a two-way choice, and
 * AudioCaps decides whether entries set a global switch, a global lock, or are split by the
 * owner's boundary. The model is refreshed after every pick.
 */
package unnamed;

import android.content.DialogInterface;

public class FourthSelectionApplyListener
			implements android.content.DialogInterface.OnClickListener
{
	public final FourthConfirmSelectionListener owner;
	public final int[] selected;
	
	public FourthSelectionApplyListener(final FourthConfirmSelectionListener o, final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	public void onClick(final DialogInterface d, final int which)
	{
		// Selection mode ends before the picks are applied.
		owner.activity.endSelection();

        for (int i = 0; i < selected.length; i++)
        {
        	final int sel_item = selected[i];	
        	// value % 2 is the choice and value / 2 the entry; e.g. 7 gives idx 3 with choice 1,
        	// so sw is 2.
        	final int msw = sel_item % 2;
            final int idx = sel_item / 2;
            int sw;

            if (AudioCaps.isModeTwo())
            {
            	// Mode two is checked first, so when both modes report true every pick is treated
            	// as a switch.
            	sw = msw != 0 ? 2 : 27;
            	owner.activity.model.getController().setGlobalSwitch(sw, idx);
            	owner.activity.model.refresh();
            }
            else if (AudioCaps.isModeOne())
            {
            	// In mode one every entry is a lock, choice 0 giving 1 and choice 1 giving 2.
            	sw = msw != 0 ? 2 : 1;
            	owner.activity.model.getController().setGlobalLock(sw, idx);
            	owner.activity.model.refresh();
            }
            else
            {
                // Entries at or above boundary are locks, renumbered from 0; e.g. boundary 4 and
                // idx 5 set lock 1, while idx 3 stays switch 3.
                if (idx > owner.boundary - 1)
                {
                    final int idx2 = idx - owner.boundary;
                    sw = msw != 0 ? 2 : 1;
                    owner.activity.model.getController().setGlobalLock(sw, idx2);
                    owner.activity.model.refresh();
                }
                else
                {
                	sw = msw != 0 ? 2 : 27;
                	owner.activity.model.getController().setGlobalSwitch(sw, idx);
                	owner.activity.model.refresh();
                }
            }
		}
    }
}
