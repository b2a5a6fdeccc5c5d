/*
 * Confirms a multi-select over global entries. It takes the activity's selection, lists the picked
 * names, and on OK passes the indices to FourthSelectionApplyListener, which uses boundary from
 * this object to split entries between switches and locks.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class FourthConfirmSelectionListener 
		implements android.content.DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final int boundary;
	
	public FourthConfirmSelectionListener(
			final ParamListActivity a,
			final String[] n, 
			final Resources r,
			final int b)
			{
			activity = a;
			names = n;
			resources = r;
			boundary = b;
			}
	
	public void onClick(DialogInterface d, final int button)
	{
	  // The field is cleared first, so a second click returns early on null.
	  ArrayList<Integer> sel = activity.selection;
	  activity.selection = null;
	  if (sel == null) return;
	  
	  // An empty pick ends selection mode with a toast and shows no dialog.
	  if (sel.isEmpty()){
		  activity.endSelection();
		  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
		  return;
	  }

	
	  final int cnt = sel.size();
      final int[] slctd = new int[cnt];
      // The int copy survives after the activity's list has been nulled.
      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);

      final StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < cnt; i++)
      {
      	sbuf.append('\n');
      	// Every value must index names; each picked name goes on a new line of the message.
      	sbuf.append(names[slctd[i]]);
      }
      
      new AlertBuilder(activity.context)
      		.setTitle(resources.getString(R.string.global_confirm_title)+"?")
      		.setMessage(resources.getString(R.string.global_confirm_message, sbuf.toString()))
      		.setPositiveButton(resources.getString(R.string.ok), 
      					new FourthSelectionApplyListener(this, slctd))
      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
      		.show();
	}
}
