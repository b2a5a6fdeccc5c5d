/*
 * Confirms a multi-select over settings. It takes the activity's pending selection and lists the
 * chosen names in a second dialog. On OK it hands the picked indices to SelectionApplyListener,
 * which reads boolSettings, intSettings and boolCount from this object; cancel applies nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class ConfirmSelectionListener implements DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final BoolSetting[] boolSettings;
	public final IntSetting[] intSettings;
	public final int boolCount;
	
	public ConfirmSelectionListener(
						final ParamListActivity a,
						final String[] n, 
						final Resources r,
						final BoolSetting[] bs,
						final IntSetting[] is,
						final int bc)
	{
		activity = a;
		names = n;
		resources = r;
		boolSettings = bs;
		intSettings = is;
		boolCount = bc;
	}
	
	
	public void onClick(DialogInterface d, final int button)
	{
	  // The list is taken and the activity field cleared before any check, so a repeated click
	  // finds null and returns.
	  ArrayList<Integer> sel = activity.selection;
	  activity.selection = null;
	  if (sel == null) return;
	  
	  // With nothing picked, selection mode ends and a toast says so, and no second dialog opens.
	  if (sel.isEmpty()){
		  activity.endSelection();
		  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
		  return;
	  }

	
	  final int cnt = sel.size();
      final int[] slctd = new int[cnt];
      // Copying into an int array keeps the picks for the apply listener after the activity's list
      // is dropped.
      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);

      final StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < cnt; i++)
      {
      	sbuf.append('\n');
      	// Every selected value must be a valid index into names; each name gets its own line, so
      	// picks 0 and 2 give a newline, names[0], a newline, names[2].
      	sbuf.append(names[slctd[i]]);
      }
      
      new AlertBuilder(activity.context)
      		.setTitle(resources.getString(R.string.settings_confirm_title)+"?")
      		.setMessage(resources.getString(R.string.settings_confirm_message, sbuf.toString()))
      		.setPositiveButton(resources.getString(R.string.ok),  new SelectionApplyListener(this, slctd))
      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
      		.show();
	}
	
}
