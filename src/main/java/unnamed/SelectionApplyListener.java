/*
 * Applies confirmed settings picks. Each selected value decodes to a setting index and one of
 * three states, and AudioCaps decides whether the index reaches boolSettings, intSettings, or a
 * combined list where boolean settings come first. Each chosen Setting gets setState and the model
 * is refreshed after every pick.
 */
package unnamed;

import android.content.DialogInterface;

public class SelectionApplyListener implements DialogInterface.OnClickListener
{
	public final ConfirmSelectionListener owner;
	public final int[] selected;
	
	
	public SelectionApplyListener(final ConfirmSelectionListener o, final int[] s)
	{
		owner = o;
		selected = s;
	}
	
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Selection mode ends before the settings change.
		owner.activity.endSelection();
		
		
		for (int i = 0; i < selected.length; i++)
        {
			final int sel_item = selected[i];
			
			/* each entry holds the setting index and the chosen value (three per setting) */
            final int msw = sel_item % 3;
            final int idx = sel_item / 3;

            int sw;

			Setting item;
            // Mode two is tested first and uses only boolSettings, with states 27, 2 and 9.
            if (AudioCaps.isModeTwo())
            {
            	item = owner.boolSettings[idx];      
            	switch(msw)
                {
                    case 0: sw = 27; break;
                    case 1: sw = 2; break;
                    case 2: sw = 9; break;
                    default: sw = -1;
                }
            }
            else if (AudioCaps.isModeOne())
            {
            	// Mode one uses only intSettings, with states 1, 2 and 3.
            	item = owner.intSettings[idx];      
            	
            	switch(msw)
                {
                    case 0: sw = 1; break;
                    case 1: sw = 2; break;
                    case 2: sw = 3; break;
                    default: sw = -1;
                }
            }
            else
            {
                // In the combined list, indices from boolCount up address intSettings; e.g.
                // boolCount 3 and value 14 give idx 4, msw 2, so intSettings[1] gets state 3.
                if (idx > owner.boolCount - 1)
                {
                	item = owner.intSettings[idx - owner.boolCount];      
                    
                	switch(msw)
                    {
                        case 0: sw = 1; break;
                        case 1: sw = 2; break;
                        case 2: sw = 3; break;
                        default: sw = -1;
                    }
                }
                else
                {
                	// Below boolCount the index addresses boolSettings directly; value 4 gives idx
                	// 1, msw 1, so boolSettings[1] gets state 2.
                	item = owner.boolSettings[idx];
                	
                    switch(msw)
                    {
                        case 0: sw = 27; break;
                        case 1: sw = 2; break;
                        case 2: sw = 9; break;
                        default: sw = -1;
                    }
                }
            }
            
    		// The state is set per pick, so a later pick on the same setting overwrites an earlier
    		// one.
    		item.setState(sw);
    		
            owner.activity.model.refresh();
        }
        
	}
}
