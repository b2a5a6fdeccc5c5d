/*
 * Handles a long press on a list item's parameter. It finds the item's entry and checks that the
 * parameter is active. It then builds a name by kind and asks for confirmation, leaving
 * LongClickConfirmListener to apply the change on OK.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public class LongClickHandler implements View.OnLongClickListener 
{
	public final ParamListActivity activity;
	public final ItemHolder holder;
	public final int kind;
	public final int paramIndex;
	public final Resources resources;
	
	public LongClickHandler(final ParamListActivity a,
							final ItemHolder h, 
							final int k, final int pi,
							final Resources r)
	{
		activity = a;
		holder = h;
		kind = k;
		paramIndex = pi;
		resources = r;
	}
	
	
	@Override
	public boolean onLongClick(View v) 
	{
		// A missing entry still returns true, so the long press counts as handled with no dialog.
		ItemEntry entry = activity.model.findEntry(holder.itemId, kind);
        if (entry == null) return true;

        // paramIndex must be in range for entry.params; an inactive value ends here without
        // asking.
        if (! entry.params[paramIndex].value.isActive()) 
        	return true;
        
        String aname;
        // Kind 1 uses the secondary name and kind 0 the primary name; any other kind shows
        // nothing.
        switch(kind)
        {
        case 1:
            aname = ItemUtils.getSecondaryName(holder.itemId);
            break;
            
        case 0:
            aname = ItemUtils.getPrimaryName(holder.itemId);
            break;
            
        default:
        	return true;
        }
        
        new AlertBuilder(activity.context)
        		.setTitle(resources.getString(R.string.param_confirm_title, aname, activity.paramList.getParamName(paramIndex)))
        		.setMessage(resources.getString(R.string.param_confirm_message, activity.paramList.getParamName(paramIndex)))
        		.setPositiveButton(resources.getString(R.string.ok), 
        				new LongClickConfirmListener(this))
        		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
        		.show();
        
        // Returning true marks the long press consumed in every path.
        return true;
	}

}
