/*
 * Confirms a multi-select over slot entries. It takes the activity's slotSelection, shows the
 * chosen names for approval, and on OK passes the index array to FifthSelectionApplyListener. That
 * listener reads mode, slot and itemGroup back from this object, so they are fixed when the
 * listener is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class FifthConfirmSelectionListener implements DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final int mode;
	public final int slot;
	public final ItemGroup itemGroup;
	
	public FifthConfirmSelectionListener(
			final ParamListActivity a,
			final String[] n, 
			final Resources r,
			final int m,
			final int s,
			final ItemGroup g)
	{
		activity = a;
		names = n;
		resources = r;
		mode = m;
		slot = s;
		itemGroup = g;
	}
	
	public void onClick(DialogInterface d, final int button)
	{
	  // slotSelection is read and nulled before the null check, so only the first click after a
	  // selection does any work.
	  ArrayList<Integer> sel = activity.slotSelection;
  
	  activity.slotSelection = null;
	  if (sel == null) return;
	  
	  // An empty pick ends slot selection mode and shows a toast instead of the confirm dialog.
	  if (sel.isEmpty())
	  {
		  activity.endSlotSelection();
		  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
		  return;
	  }

	
	  final int cnt = sel.size();
      final int[] slctd = new int[cnt];
      // The picks are copied to an int array because the list reference has already been removed
      // from the activity.
      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);

      final StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < cnt; i++)
      {
      	sbuf.append('\n');
      	// Each value indexes names directly, one name per line in the dialog message.
      	sbuf.append(names[slctd[i]]);
      }
      
      new AlertBuilder(activity.context)
      		.setTitle(resources.getString(R.string.channel_confirm_title)+"?")
      		.setMessage(resources.getString(R.string.channel_confirm_message, sbuf.toString()))
      		.setPositiveButton(resources.getString(R.string.ok),
      				new FifthSelectionApplyListener(this, slctd))
      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
      		.show();
	}
	
}
