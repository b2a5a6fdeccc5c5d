/*
 * Applies confirmed slot picks to AppState.mainGroup. Each value maps through fixed tables to bidx
 * and idx, then owner.mode chooses a group slot switch (0) or lock (1) at the owner's slot. The
 * model is refreshed after every applied pick.
 */
package unnamed;

import android.content.DialogInterface;

public class SixthSelectionApplyListener
					implements android.content.DialogInterface.OnClickListener
{
	public final SixthConfirmSelectionListener owner;
	public final int[] selected;
	
	public SixthSelectionApplyListener(final SixthConfirmSelectionListener o, 
										final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	public void onClick(final DialogInterface d, final int which)
	{
		// Slot selection mode ends before the picks are applied.
		owner.activity.endSlotSelection();
		int idx, bidx;

        for (int i = 0; i < selected.length; i++)
        {        	            
        	final int tmp = selected[i];

        	// Values 0 to 3 give bidx 0 and 4 to 7 give bidx 1; anything else gives -1.
        	switch(tmp)
        	{
        	case 0:
        	case 1:
        	case 2:
        	case 3:
        		bidx = 0;
        		break;
        	case 4:
        	case 5:
        	case 6:
        	case 7:
        		bidx = 1;
        		break;
        	        	
        	default:
        		bidx = -1;		
        	}      	
        	
        	// Within each group of four, positions 0 to 3 become idx 0, 1, 3, 4; e.g. value 2
        	// gives bidx 0, idx 3.
        	switch(tmp)
        	{
        	case 1:
        	case 5:
        		idx = 1;
        		break;
        	case 2:
        	case 6:
        		idx = 3;
        		break;
        	case 3:
        	case 7:
        		idx = 4;
        		break;
        		
        	default:
        		idx = 0;		
        	}      	
        	
        	// Only modes 0 and 1 act; any other mode applies nothing for this pick.
        	switch(owner.mode)
        	{	
        	case 0:
        		ChannelController s = owner.activity.model.getController();
        		s.setGroupSlotSwitch(idx, owner.slot, bidx, AppState.mainGroup, AppState.params, owner.activity.model.state, AppState.flags);	
        		owner.activity.model.refresh();
        		break;
        
        	case 1:
        		s = owner.activity.model.getController();
        		s.setGroupSlotLock(idx, owner.slot, bidx, AppState.mainGroup, AppState.params, owner.activity.model.state, AppState.flags);	
        		owner.activity.model.refresh();
        		break;        		
        	}
		}       
    }

}
