/*
 * Confirms a multi-select over channel entries. It takes the activity's selection, lists the
 * picked names, and on OK passes the indices to SecondSelectionApplyListener. That listener uses
 * group and boundary from this object to apply switches or locks.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class SecondConfirmSelectionListener 
		implements android.content.DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final ItemGroup group;
	public final int boundary;
	
		public SecondConfirmSelectionListener(
				final ParamListActivity a,
				final String[] n, 
				final Resources r,
				final ItemGroup g,
				final int b)
		{
			activity = a;
			names = n;
			resources = r;
			group = g;
			boundary = b;
		}
		
		
		public void onClick(DialogInterface d, final int button)
		{
		  // Reading and nulling selection before the null test stops a repeat click from reusing
		  // the same picks.
		  ArrayList<Integer> sel = activity.selection;
  
		  activity.selection = null;
		  if (sel == null) return;
		  
		  // No picks ends selection mode and shows a toast instead of a dialog.
		  if (sel.isEmpty())
		  {
			  activity.endSelection();
			  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
			  return;
		  }

		
		  final int cnt = sel.size();
	      final int[] slctd = new int[cnt];
	      // The copy to int[] keeps the values for the apply step after the list is released.
	      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);
	
	      final StringBuffer sbuf = new StringBuffer();
	      for (int i = 0; i < cnt; i++)
	      {
	      	sbuf.append('\n');
	      	// Each value must index names, and each name starts a new line.
	      	sbuf.append(names[slctd[i]]);
	      }
	      
	      new AlertBuilder(activity.context)
	      		.setTitle(resources.getString(R.string.channel_confirm_title)+"?")
	      		.setMessage(resources.getString(R.string.channel_confirm_message, sbuf.toString()))
	      		.setPositiveButton(resources.getString(R.string.ok),  new SecondSelectionApplyListener(this, slctd))
	      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
	      		.show();
		}
		
}
