/*
 * Applies confirmed slot picks to a channel. Each selected value is split into bidx and idx by
 * fixed tables, then owner.mode picks the controller call: 0 sets a slot switch, 1 a slot lock.
 * Both calls use the owner's slot and itemGroup plus AppState data, and the model is refreshed
 * after each pick.
 */
package unnamed;

import android.content.DialogInterface;

public class FifthSelectionApplyListener 
					implements DialogInterface.OnClickListener
{
	public final FifthConfirmSelectionListener owner;
	public final int[] selected;
	
	public FifthSelectionApplyListener(final FifthConfirmSelectionListener o, final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	public void onClick(final DialogInterface d, final int which)
	{
		// Slot selection mode ends before any pick is applied.
		owner.activity.endSlotSelection();
 
		int idx, bidx;

        for (int i = 0; i < selected.length; i++)
        {       	            
        	final int tmp = selected[i];

        	// Values 0 to 3 give bidx 0, values 4 to 7 give bidx 1, and anything else gives -1,
        	// which is passed on unchanged.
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
        	
        	// Within each group of four, positions 0, 1, 2 and 3 map to idx 0, 1, 3 and 4; e.g.
        	// value 6 gives bidx 1, idx 3, and value 4 gives bidx 1, idx 0.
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
        	
        	// A mode other than 0 or 1 applies nothing for this pick and skips the refresh.
        	switch(owner.mode)
        	{
        	case 0:
        		ChannelController s = owner.activity.model.getController();
        		s.setChannelSlotSwitch(idx,  owner.slot, bidx, 
        				owner.itemGroup, AppState.params, owner.activity.model.state,AppState.flags);
        		owner.activity.model.refresh();
        		break;
        		
        	case 1:
        		s = owner.activity.model.getController();
        		s.setChannelSlotLock(idx, owner.slot, bidx, 
        				owner.itemGroup, AppState.params, owner.activity.model.state,AppState.flags);	
        		owner.activity.model.refresh();
        		break;
        	} 
		}
        
    }
}
