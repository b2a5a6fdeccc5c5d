/*
 * Applies confirmed channel picks to the owner's group. Each value decodes to an entry index and a
 * two-way choice, and AudioCaps selects between channel switch, channel lock, or a boundary split.
 * The model's controller is fetched for each pick and the model refreshed afterward.
 */
package unnamed;

import android.content.DialogInterface;

public class SecondSelectionApplyListener
		implements android.content.DialogInterface.OnClickListener
{
	public final SecondConfirmSelectionListener owner;
	public final int[] selected;
	
	public SecondSelectionApplyListener(final SecondConfirmSelectionListener o, final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	public void onClick(final DialogInterface d, final int which)
	{
		// Selection mode ends first, before any controller call.
		owner.activity.endSelection();

        for (int i = 0; i < selected.length; i++)
        {
        	final int sel_item = selected[i];
        	
        	// Two picks per entry: value 9 gives idx 4 with choice 1, value 8 gives idx 4 with
        	// choice 0.
        	final int msw = sel_item % 2;
            final int idx = sel_item / 2;

            int sw;

            // Mode two takes priority over mode one; here choice 0 becomes 27 and choice 1 becomes
            // 2.
            if (AudioCaps.isModeTwo())
            {
            	sw = msw != 0 ? 2 : 27;
            	
            	ChannelController p = owner.activity.model.getController();
            	p.setChannelSwitch(sw, idx, owner.group, AppState.params, owner.activity.model.state, AppState.flags);
                owner.activity.model.refresh();
            }
            else if (AudioCaps.isModeOne())
            {
            	// In mode one every entry is a lock and choice 0 maps to 1 instead of 27.
            	sw = msw != 0 ? 2 : 1;
                ChannelController p = owner.activity.model.getController();
	            p.setChannelLock(sw, idx, owner.group, AppState.params, owner.activity.model.state, AppState.flags);
      			owner.activity.model.refresh();
            	
            }
            else
            {
                // idx > boundary - 1 means idx is at least boundary, so those entries are locks.
                if (idx > owner.boundary - 1)
                {
                    // Lock indices restart at 0; with boundary 6, idx 7 becomes lock 1.
                    final int idx2 = idx - owner.boundary;
                    sw = msw != 0 ? 2 : 1;
                    
                    ChannelController p = owner.activity.model.getController();
	                p.setChannelLock(sw, idx2, owner.group, AppState.params, owner.activity.model.state, AppState.flags);
	      			owner.activity.model.refresh();
                }
                else
                {
                	sw = msw != 0 ? 2 : 27;
                	ChannelController p = owner.activity.model.getController();
	            	p.setChannelSwitch(sw, idx, owner.group, AppState.params, owner.activity.model.state, AppState.flags);
	      			owner.activity.model.refresh();
                }
            }
		}

        
    }
}
