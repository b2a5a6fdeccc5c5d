/*
 * Confirms a multi-select over group entries. It takes the activity's selection, lists the picked
 * names, and on OK passes the indices to ThirdSelectionApplyListener. That listener uses boundary
 * from this object to split entries between switches and locks.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class ThirdConfirmSelectionListener 
				implements DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final int boundary;
	
	public ThirdConfirmSelectionListener(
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
	
	
	public void onClick(DialogInterface d, final int button_ignored)
	{
	  // The field is cleared before it is checked, so a second click sees null and returns.
	  ArrayList<Integer> sel = activity.selection;
	  activity.selection = null;
	  if (sel == null) return;
	  
	  // An empty pick ends selection mode and shows a toast; no dialog follows.
	  if (sel.isEmpty()){
		  activity.endSelection();
		  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
		  return;
	  }
	
	  final int cnt = sel.size();
      final int[] slctd = new int[cnt];
      // Copying to an int array keeps the picks once the activity no longer holds them.
      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);

      final StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < cnt; i++)
      {
      	sbuf.append('\n');
      	// Each value must index names; each name starts a new line of the message.
      	sbuf.append(names[slctd[i]]);
      }
      
      new AlertBuilder(activity.context)
      		.setTitle(resources.getString(R.string.group_confirm_title)+"?")
      		.setMessage(resources.getString(R.string.group_confirm_message, sbuf.toString()))
      		.setPositiveButton(resources.getString(R.string.ok), 
      					new ThirdSelectionApplyListener(this, slctd))
      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
      		.show();
	}
	
}
