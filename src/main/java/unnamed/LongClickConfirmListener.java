/*
 * Runs when OK is pressed in the long-click confirmation dialog; it applies the one parameter its
 * LongClickHandler points at, passing true.
 */
package unnamed;

import android.content.DialogInterface;

public class LongClickConfirmListener implements DialogInterface.OnClickListener
{
	public final LongClickHandler owner;
	
	public LongClickConfirmListener(final LongClickHandler o)
	{
		owner = o;
	}
	
	@Override
	public void onClick(DialogInterface d, int button_ignored) 
	{
		owner.activity.applyParam(owner.paramIndex, owner.kind, owner.holder, true);
	}
}
