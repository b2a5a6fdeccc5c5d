/*
 * Applies confirmed group picks to AppState.mainGroup. Each value decodes to an entry index and a
 * two-way choice, and AudioCaps selects group switch, group lock, or a split at the owner's
 * boundary. The model is refreshed after each pick.
 */
package unnamed;

import android.content.DialogInterface;

public class ThirdSelectionApplyListener 
				implements DialogInterface.OnClickListener
{
	public final ThirdConfirmSelectionListener owner;
	public final int[] selected;
	
	public ThirdSelectionApplyListener(final ThirdConfirmSelectionListener o,
									   final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface d, int which) 
	{
		// Selection mode ends before any group entry changes.
		owner.activity.endSelection();

        for (int i = 0; i < selected.length; i++)
        {
        	final int sel_item = selected[i];
        	
        	// value % 2 is the choice and value / 2 the entry; e.g. 10 gives idx 5 with choice 0.
        	final int msw = sel_item % 2;
            final int idx = sel_item / 2;
            int sw;

            // Mode two is checked before mode one and treats every entry as a switch, choice 0
            // giving 27 and choice 1 giving 2.
            if (AudioCaps.isModeTwo())
            {
            	sw = msw != 0 ? 2 : 27;
            	owner.activity.model.getController().setGroupSwitch(sw, idx, AppState.mainGroup, AppState.params, owner.activity.model.state, AppState.flags);
            	owner.activity.model.refresh();
            }
            else if (AudioCaps.isModeOne())
            {
            	// In mode one all entries are locks, with choice 0 giving 1.
            	sw = msw != 0 ? 2 : 1;
            	owner.activity.model.getController().setGroupLock(sw, idx, AppState.mainGroup, AppState.params, owner.activity.model.state,AppState.flags);
            	owner.activity.model.refresh();
            }
            else
            {
                // Entries at or above boundary are locks; with boundary 5, idx 5 becomes lock 0
                // and idx 4 stays switch 4.
                if (idx > owner.boundary - 1)
                {
                    final int idx2 = idx - owner.boundary;
                    sw = msw != 0 ? 2 : 1;
                    owner.activity.model.getController().setGroupLock(sw, idx2, AppState.mainGroup, AppState.params, owner.activity.model.state, AppState.flags);
                	owner.activity.model.refresh();
                }
                else
                {
                	sw = msw != 0 ? 2 : 27;
                	owner.activity.model.getController().setGroupSwitch(sw, idx, AppState.mainGroup, AppState.params, owner.activity.model.state, AppState.flags);
                	owner.activity.model.refresh();
                }
            }
		}        
    }
}
