/*
 * Keeps a button whose background follows an integer state and a toggle whose checked flag follows
 * a boolean. Both changes go through Runnables posted to their views, so they run on the views' UI
 * thread. setState posts on every call, while setChecked posts only when the value differs from
 * the stored flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.jalvilix.android.common.view.CustomButton;
import com.jalvilix.android.common.view.CustomToggleButton;
import com.jalvilix.android.common.view.DynamicTextView;

public class ToggleButtonState extends PanelBase {
   public CustomButton button;
   public int state;
   public Runnable applyStateTask = new Runnable() {
      @Override
      public void run() {
         ToggleButtonState.this.applyState(ToggleButtonState.this.state);
      }
   };
   public CustomToggleButton toggle;
   public boolean checked;
   public Runnable applyCheckedTask = new Runnable() {
      @Override
      public void run() {
         ToggleButtonState.this.toggle.setChecked(ToggleButtonState.this.checked);
      }
   };
   public DynamicTextView topLabel;
   public DynamicTextView middleLabel;
   public DynamicTextView bottomLabel;
   public DynamicTextView sideLabel;
   public DynamicTextView extraLabel;
   public Drawable stateDrawable0;
   public Drawable stateDrawable1;
   public Drawable stateDrawable2;

   public void setState(int state) {
      this.state = state;
      // The field is stored before posting, and the task reads it when it runs. Rapid calls
      // therefore apply the latest value, possibly more than once.
      this.button.post(this.applyStateTask);
   }

   public void applyState(int state) {
      // States other than 0, 1 and 2 leave the background unchanged.
      switch(state) {
      case 0:
         this.button.setBackground(this.stateDrawable0);
         break;
      case 1:
         this.button.setBackground(this.stateDrawable1);
         break;
      case 2:
         this.button.setBackground(this.stateDrawable2);
      }

   }

   public void setChecked(boolean checked) {
      // The comparison is against the stored field, which updates right away, not against the
      // toggle's displayed checked state.
      if(checked != this.checked) {
         this.checked = checked;
         this.toggle.post(this.applyCheckedTask);
      }

   }
}
