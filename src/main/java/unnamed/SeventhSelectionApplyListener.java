/*
 * Applies confirmed global slot picks. Each selected value maps through fixed tables to bidx and
 * idx, and owner.mode chooses a global slot switch (0) or slot lock (1) at the owner's slot. The
 * model is refreshed after each applied pick.
 */
package unnamed;

import android.content.DialogInterface;

public class SeventhSelectionApplyListener
				implements DialogInterface.OnClickListener
{
	public final SeventhConfirmSelectionListener owner;
	public final int[] selected;
	
	public SeventhSelectionApplyListener(final SeventhConfirmSelectionListener o, 
									   final int[] s)
	{
		owner = o;
		selected = s;
	}
	
 	public void onClick(final DialogInterface dialog, final int which)
 	{
 		// Slot selection mode ends before any pick is applied.
 		owner.activity.endSlotSelection();

 		int idx, bidx;

        for (int i = 0; i < selected.length; i++)
        {
        	final int tmp = selected[i];
        	// Values 0 to 3 give bidx 0, 4 to 7 give bidx 1, and others give -1, which is passed
        	// through unchanged.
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
        	
        	// Positions 0 to 3 within each group map to idx 0, 1, 3, 4; e.g. value 7 gives bidx 1,
        	// idx 4.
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
        	
        	// Modes other than 0 and 1 change nothing and skip the refresh for that pick.
        	switch(owner.mode)
        	{
        	case 0:    		
        		owner.activity.model.getController().setGlobalSlotSwitch(idx, owner.slot, bidx);
        		owner.activity.model.refresh();
				break;
				
        	case 1:
        		owner.activity.model.getController().setGlobalSlotLock(idx, owner.slot, bidx);
        		owner.activity.model.refresh();
            	break;
        	}     	
		}        
    }

}
