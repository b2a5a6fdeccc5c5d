/*
 * Handles the click that confirms a slot selection. It takes the activity's selection and clears
 * it. If the selection is empty, it ends the selection and shows a warning. Otherwise it asks for
 * a second confirmation listing the chosen names, and the OK button of that dialog passes the
 * chosen indices to SeventhSelectionApplyListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Confirms global slot selections. Only mode and slot are carried to SeventhSelectionApplyListener.
 */
public class SeventhConfirmSelectionListener implements DialogInterface.OnClickListener
{
	public final ParamListActivity activity;
	public final String[] names;
	public final Resources resources;
	public final int mode;
	public final int slot;

	public SeventhConfirmSelectionListener(
					final ParamListActivity a,
					final String[] n,
					final Resources r,
					final int m,
					final int s)
	{
		activity = a;
		names = n;
		resources = r;
		mode = m;
		slot = s;
	}

	public void onClick(DialogInterface d, final int button)
	{
	  ArrayList<Integer> sel = activity.slotSelection;
	  // Cleared before use, so a repeated click finds null and does nothing.
	  activity.slotSelection = null;
	  if (sel == null) return;

	  if (sel.isEmpty())
	  {
		  activity.endSlotSelection();
		  Toast.makeText(activity.context, "No Parameter selected", Toast.LENGTH_SHORT).show();
		  return;
	  }

	  final int cnt = sel.size();
      final int[] slctd = new int[cnt];
      // Copied into an int array so the apply step gets a fixed list.
      for (int i = 0; i < sel.size(); i++)  slctd[i] = sel.get(i);

      final StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < cnt; i++)
      {
      	// Each entry is an index into names on its own line: [0, 2] lists names[0] and names[2].
      	sbuf.append('\n');
      	sbuf.append(names[slctd[i]]);
      }

      new AlertBuilder(activity.context)
      		.setTitle(resources.getString(R.string.global_confirm_title)+"?")
      		.setMessage(resources.getString(R.string.global_confirm_message, sbuf.toString()))
      		.setPositiveButton(resources.getString(R.string.ok),
      				new SeventhSelectionApplyListener(this, slctd))
      		.setNegativeButton(resources.getString(R.string.cancel), DialogHandlers.CANCEL)
      		.show();
	}

}
