/*
 * Builds a panel of 16 slot rows plus its control buttons from the inflated layout, then hands all
 * of the views to the controller. onViewCreated sets up dividers and margins, then calls
 * buildPanel. buildPanel makes one RowViews per row through createRowViews and configures the
 * slot, toggle and navigation buttons into a SetControlPanel. bindListeners then wires row clicks
 * to slotHandler and the menu button to showOptionsDialog, and passes everything to
 * controller.attachPanelViews. onPause undoes the controller side, detaching the panel and
 * clearing panelActive, which onViewCreated sets after refreshing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvilix.android.common.seekbar.HorizontalProgressBar;
import com.jalvilix.android.common.view.CustomButton;
import com.jalvilix.android.common.view.CustomPaddingButton;
import com.jalvilix.android.common.view.CustomPaddingToggleButton;
import com.jalvilix.android.common.view.CustomToggleButton;
import com.jalvilix.android.common.view.DynamicSolidTextView;
import com.jalvilix.android.common.view.DynamicSolidTwWithToolTip;
import com.jalvilix.android.common.view.DynamicTextView;
import com.jalvilix.gstompercommon.GstBaseActivity;

public abstract class SettingsPanel extends BaseSettingsFragment {
   /**
    * Assigned at the end of bindListeners, so it is null until buildPanel has run.
    */
   public SetControlPanel panelViews;
   /**
    * Non-null only while the options dialog exists; the dismiss listener clears it, and
    * showOptionsDialog uses it to avoid opening a second dialog.
    */
   public Dialog optionsDialog = null;

   public SettingsPanel(GstBaseActivity activity, int panelId) {
      super(activity, panelId);
   }

   /**
    * The row layout found by rowId must contain rowButton, rowProgress and rowText1 to rowText4.
    * The tooltip view, however, is looked up across the whole panel by toolTipId, not inside the
    * row. Every drawable is loaded anew for each call, so no two rows share background instances.
    */
   public final RowViews createRowViews(int rowId, String label, int toolTipId, float textBoxFactor, float leftPadding, float topPadding, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel) {
      RowViews rowViews = new RowViews(27);
      View rowView = this.findView(rowId);
      CustomPaddingButton button = rowView.findViewById(R.id.rowButton);
      button.setPressedStateAware(false);
      this.registerButton(button);
      button.setCustomTextBoxFactor(textBoxFactor);
      // The label sits top-left, offset by the padding factors below.
      button.setGravity(Gravity.TOP | Gravity.LEFT);
      button.setTopPaddingFactor(topPadding);
      button.setLeftPaddingFactor(leftPadding);
      button.setText(label);
      rowViews.button = button;
      // Each row uses index 0 of the AppConfig colour arrays for its normal, active and disabled
      // text.
      rowViews.textColor = AppConfig.primaryTextColors[0];
      rowViews.activeTextColor = AppConfig.activeTextColors[0];
      rowViews.disabledTextColor = AppConfig.disabledTextColors[0];
      rowViews.thirdLabel = thirdLabel;
      rowViews.fourthLabel = fourthLabel;
      rowViews.firstLabel = firstLabel;
      rowViews.secondLabel = secondLabel;
      HorizontalProgressBar progressBar = rowView.findViewById(R.id.rowProgress);
      // Progress values for each row bar run from 0 to 128.
      progressBar.setMax(128);
      progressBar.setProgressDrawable(ProgressDrawables.create(AssetDrawables.load("rprogress_h_bg.9.png"), AssetDrawables.load("rprogress_h_prim.9.png"), AssetDrawables.load("rprogress_h_sec.9.png")));
      rowViews.progressBar = progressBar;
      rowViews.textView1 = rowView.findViewById(R.id.rowText1);
      rowViews.textView2 = rowView.findViewById(R.id.rowText2);
      rowViews.textView3 = rowView.findViewById(R.id.rowText3);
      rowViews.textView4 = rowView.findViewById(R.id.rowText4);
      rowViews.toolTipView = (DynamicSolidTwWithToolTip)this.findView(toolTipId);
      rowViews.toolTipBinding = this.bindToolTip(rowViews.toolTipView, 0);
      rowViews.textStyle = UiHelper.getTextStyle(0);
      // These six backgrounds are only stored on RowViews here; none is applied to the button in
      // this method.
      rowViews.onBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_on_lc.9.png"), null);
      rowViews.offBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_off_lc.9.png"), null);
      rowViews.eopBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_pslot_eop_lc.9.png"), null);
      rowViews.eobBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_pslot_eob_lc.9.png"), null);
      rowViews.eobkpBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_pslot_eobkp_lc.9.png"), null);
      rowViews.disabledBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_disabled_lc.9.png"), null);
      return rowViews;
   }

   public final void buildPanel() {
      // The size 16 must match the sixteen createRowViews calls and the typeface loop bound;
      // bindListeners uses rows.length and so follows the array size.
      RowViews[] rows = new RowViews[16];
      Resources resources = this.getPanelResources();
      SetControlPanel panel = new SetControlPanel();
      // All rows share these four captions.
      String caption1 = resources.getString(R.string.rowCaption1);
      String caption2 = resources.getString(R.string.rowCaption2);
      String caption3 = resources.getString(R.string.rowCaption3);
      String caption4 = resources.getString(R.string.rowCaption4);
      // All rows get the same text box and padding factors; only the layout ids and slot label
      // differ from row to row.
      rows[0] = this.createRowViews(R.id.row1, resources.getString(R.string.slotLabel1), R.id.rowToolTip1, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[1] = this.createRowViews(R.id.row2, resources.getString(R.string.slotLabel2), R.id.rowToolTip2, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[2] = this.createRowViews(R.id.row3, resources.getString(R.string.slotLabel3), R.id.rowToolTip3, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[3] = this.createRowViews(R.id.row4, resources.getString(R.string.slotLabel4), R.id.rowToolTip4, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[4] = this.createRowViews(R.id.row5, resources.getString(R.string.slotLabel5), R.id.rowToolTip5, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[5] = this.createRowViews(R.id.row6, resources.getString(R.string.slotLabel6), R.id.rowToolTip6, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[6] = this.createRowViews(R.id.row7, resources.getString(R.string.slotLabel7), R.id.rowToolTip7, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[7] = this.createRowViews(R.id.row8, resources.getString(R.string.slotLabel8), R.id.rowToolTip8, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[8] = this.createRowViews(R.id.row9, resources.getString(R.string.slotLabel9), R.id.rowToolTip9, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[9] = this.createRowViews(R.id.row10, resources.getString(R.string.slotLabel10), R.id.rowToolTip10, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[10] = this.createRowViews(R.id.row11, resources.getString(R.string.slotLabel11), R.id.rowToolTip11, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[11] = this.createRowViews(R.id.row12, resources.getString(R.string.slotLabel12), R.id.rowToolTip12, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[12] = this.createRowViews(R.id.row13, resources.getString(R.string.slotLabel13), R.id.rowToolTip13, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[13] = this.createRowViews(R.id.row14, resources.getString(R.string.slotLabel14), R.id.rowToolTip14, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[14] = this.createRowViews(R.id.row15, resources.getString(R.string.slotLabel15), R.id.rowToolTip15, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      rows[15] = this.createRowViews(R.id.row16, resources.getString(R.string.slotLabel16), R.id.rowToolTip16, 0.39F, 0.08F, 0.085F, caption1, caption2, caption3, caption4);
      Typeface typeface = AppConfig.labelTypeface;
      int typefaceStyle = AppConfig.labelTypefaceStyle;

      // This runs after all rows exist, because a missing row would fail here with a
      // NullPointerException.
      for(int index = 0; index < 16; ++index) {
         RowViews row = rows[index];
         row.textView1.setTypeface(typeface, typefaceStyle);
         row.textView2.setTypeface(typeface, typefaceStyle);
         row.textView3.setTypeface(typeface, typefaceStyle);
         row.textView4.setTypeface(typeface, typefaceStyle);
      }

      // Each of the four slot buttons gets its own default and virtual background pair, with the
      // default applied now. Their left padding factor of 0.17 is larger than the rows' 0.08.
      panel.slotButton1 = (CustomPaddingButton)this.findControl(R.id.slotButton1);
      panel.slotButton1.setPressedStateAware(false);
      panel.slot1DefaultBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_off.9.png"), null);
      panel.slot1VirtualBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_on.9.png"), null);
      panel.slotButton1.setCustomTextBoxFactor(0.39F);
      panel.slotButton1.setGravity(Gravity.TOP | Gravity.LEFT);
      panel.slotButton1.setTopPaddingFactor(0.085F);
      panel.slotButton1.setLeftPaddingFactor(0.17F);
      panel.slotButton1.setText(resources.getString(R.string.slotButtonText1));
      panel.slotButton1.setBackground(panel.slot1DefaultBackground);
      panel.slotButton2 = (CustomPaddingButton)this.findControl(R.id.slotButton2);
      panel.slotButton2.setPressedStateAware(false);
      panel.slot2DefaultBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_off.9.png"), null);
      panel.slot2VirtualBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_on.9.png"), null);
      panel.slotButton2.setGravity(Gravity.TOP | Gravity.LEFT);
      panel.slotButton2.setTopPaddingFactor(0.085F);
      panel.slotButton2.setLeftPaddingFactor(0.17F);
      panel.slotButton2.setCustomTextBoxFactor(0.39F);
      panel.slotButton2.setText(resources.getString(R.string.slotButtonText2));
      panel.slotButton2.setBackground(panel.slot2DefaultBackground);
      panel.slotButton3 = (CustomPaddingButton)this.findControl(R.id.slotButton3);
      panel.slotButton3.setPressedStateAware(false);
      panel.slot3DefaultBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_off.9.png"), null);
      panel.slot3VirtualBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_on.9.png"), null);
      panel.slotButton3.setGravity(Gravity.TOP | Gravity.LEFT);
      panel.slotButton3.setTopPaddingFactor(0.085F);
      panel.slotButton3.setLeftPaddingFactor(0.17F);
      panel.slotButton3.setCustomTextBoxFactor(0.39F);
      panel.slotButton3.setText(resources.getString(R.string.slotButtonText3));
      panel.slotButton3.setBackground(panel.slot3DefaultBackground);
      panel.slotButton4 = (CustomPaddingButton)this.findControl(R.id.slotButton4);
      panel.slotButton4.setPressedStateAware(false);
      panel.slot4DefaultBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_off.9.png"), null);
      panel.slot4VirtualBackground = LayeredDrawables.layer(AssetDrawables.load("rbutton_on.9.png"), null);
      panel.slotButton4.setGravity(Gravity.TOP | Gravity.LEFT);
      panel.slotButton4.setTopPaddingFactor(0.085F);
      panel.slotButton4.setLeftPaddingFactor(0.17F);
      panel.slotButton4.setCustomTextBoxFactor(0.39F);
      panel.slotButton4.setText(resources.getString(R.string.slotButtonText4));
      panel.slotButton4.setBackground(panel.slot4DefaultBackground);
      panel.nameText = (DynamicTextView)this.findView(R.id.nameText);
      UiHelper.linkTextToContainer(this.findView(R.id.nameContainer), panel.nameText, 3);
      panel.modeToggle = (CustomPaddingToggleButton)this.findControl(R.id.modeToggle);
      panel.modeToggle.setIndicator(indicatorStyle, this.getIndicatorColor());
      // Both variants share the same icon and differ only in the base images. Both are kept on the
      // panel, and the off variant is applied first.
      panel.modeOffBackground = LayeredDrawables.layer(AssetDrawables.toggleStates("rbutton_on_lc.9.png", "rbutton_off_lc.9.png", true), LayeredDrawables.scaledIcon(2, "rbutton_cmnland_tchainptchng.png", true));
      panel.modeOnBackground = LayeredDrawables.layer(AssetDrawables.toggleStates("rbutton_on_lc_lcsel.9.png", "rbutton_off_lc_lcsel.9.png", true), LayeredDrawables.scaledIcon(2, "rbutton_cmnland_tchainptchng.png", true));
      panel.modeToggle.setBackground(panel.modeOffBackground);
      UiHelper.setToolTip(panel.modeToggle, resources.getString(R.string.modeToggleTip));
      panel.muteToggle = (CustomPaddingToggleButton)this.findControl(R.id.muteToggle);
      // This toggle gets a single state-list background, which is not stored on the panel.
      panel.muteToggle.setBackground(LayeredDrawables.layer(AssetDrawables.toggleStates("rbutton_on.9.png", "rbutton_off.9.png", true), LayeredDrawables.scaledIcon(2, "rbutton_cmnland_tlockmaster.png", true)));
      UiHelper.setToolTip(panel.muteToggle, resources.getString(R.string.muteToggleTip));
      panel.linkToggle = (CustomPaddingToggleButton)this.findControl(R.id.linkToggle);
      panel.linkToggle.setIndicator(indicatorStyle, this.getIndicatorColor());
      panel.linkOffBackground = LayeredDrawables.layer(AssetDrawables.toggleStates("rbutton_on_lc.9.png", "rbutton_off_lc.9.png", true), LayeredDrawables.scaledIcon(2, "rbutton_cmnland_tsongmode.png", true));
      panel.linkOnBackground = LayeredDrawables.layer(AssetDrawables.toggleStates("rbutton_on_lc_lcsel.9.png", "rbutton_off_lc_lcsel.9.png", true), LayeredDrawables.scaledIcon(2, "rbutton_cmnland_tsongmode.png", true));
      panel.linkToggle.setBackground(panel.linkOffBackground);
      UiHelper.setToolTip(panel.linkToggle, resources.getString(R.string.linkToggleTip));
      panel.indexText = (DynamicTextView)this.findView(R.id.indexText);
      UiHelper.styleScreenText(panel.indexText);
      panel.controlPanel = this.findView(R.id.controlPanel);
      // The enabled and disabled screen backgrounds are stored but not applied in this method;
      // infoPanel gets the same pair below.
      panel.panelEnabledBackground = AssetDrawables.load("rbutton_screen_v.9.png");
      panel.panelDisabledBackground = AssetDrawables.load("rbutton_screen_v_disabled.9.png");
      panel.upButton = (CustomButton)this.findControl(R.id.upButton);
      panel.upButton.setBackground(LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on.9.png", "rbutton_off.9.png", "rbutton_disabled.9.png", false), LayeredDrawables.icon("rbutton_cmnland_tup.png", false)));
      panel.downButton = (CustomButton)this.findControl(R.id.downButton);
      panel.downButton.setBackground(LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on.9.png", "rbutton_off.9.png", "rbutton_disabled.9.png", false), LayeredDrawables.icon("rbutton_cmnland_tdown.png", false)));
      panel.toggleButton = (CustomToggleButton)this.findControl(R.id.toggleButton);
      panel.toggleOffBackground = LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on_lc.9.png", "rbutton_off_lc.9.png", "rbutton_disabled_lc.9.png", true), null);
      panel.toggleOnBackground = LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on_lc_lcsel.9.png", "rbutton_off_lc_lcsel.9.png", "rbutton_disabled_lc.9.png", true), null);
      panel.toggleButton.setBackground(panel.toggleOffBackground);
      // Allows the label to wrap onto a second line.
      panel.toggleButton.setMaxLines(2);
      panel.toggleButton.setText(resources.getString(R.string.toggleButtonText));
      panel.toggleButton.setIndicator(indicatorStyle, this.getIndicatorColor());
      panel.infoText = (DynamicTextView)this.findView(R.id.infoText);
      UiHelper.styleScreenText(panel.infoText);
      panel.infoPanel = this.findView(R.id.infoPanel);
      panel.infoEnabledBackground = AssetDrawables.load("rbutton_screen_v.9.png");
      panel.infoDisabledBackground = AssetDrawables.load("rbutton_screen_v_disabled.9.png");
      panel.leftButton = (CustomButton)this.findControl(R.id.leftButton);
      panel.leftButton.setBackground(LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on.9.png", "rbutton_off.9.png", "rbutton_disabled.9.png", false), LayeredDrawables.icon("rbutton_cmnland_tup.png", false)));
      panel.rightButton = (CustomButton)this.findControl(R.id.rightButton);
      panel.rightButton.setBackground(LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on.9.png", "rbutton_off.9.png", "rbutton_disabled.9.png", false), LayeredDrawables.icon("rbutton_cmnland_tdown.png", false)));
      // This button is looked up with findView rather than findControl; its click opens the
      // options dialog, which bindListeners wires.
      panel.firstButton = (CustomPaddingButton)this.findView(R.id.firstButton);
      panel.firstButton.setBackground(LayeredDrawables.layer(AssetDrawables.buttonStates("rbutton_on.9.png", "rbutton_off.9.png", "rbutton_disabled.9.png", false), LayeredDrawables.icon("rbutton_cmnland_tmenu.png", false)));
      UiHelper.setMenuToolTip(panel.firstButton, resources.getString(R.string.menuButtonTip));
      panel.firstButton.setTextColors(AppConfig.primaryTextColors[0], AppConfig.activeTextColors[0], AppConfig.disabledTextColors[0]);
      // Listeners are bound last, so every panel field is filled before the controller receives
      // the panel.
      this.bindListeners(panel, rows);
   }

   public final void bindListeners(SetControlPanel panel, RowViews[] rows) {
      int count = rows.length;

      for(int index = 0; index < count; ++index) {
         // The final copy of the loop index is what each listener captures. controller.activeBank
         // is read when the click happens, not when the listener is bound.
         final int slot = index;
         View button = rows[index].button;
         button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               SettingsPanel.this.slotHandler.onSlotClick(slot, SettingsPanel.this.controller.activeBank, false, view);
            }
         });
         button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               // With no slotHandler, the long click returns false and so is not consumed.
               return SettingsPanel.this.slotHandler != null ? SettingsPanel.this.slotHandler.onSlotLongClick(slot, SettingsPanel.this.controller.activeBank, false, view) : false;
            }
         });
      }

      panel.firstButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            SettingsPanel.this.showOptionsDialog();
         }
      });
      // panelViews is assigned before the controller is given the same panel.
      this.panelViews = panel;
      this.controller.attachPanelViews(panel, rows);
   }

   /**
    * Does nothing while a dialog exists. The options shown depend on controller.status.value at
    * build time: 0 shows only the default row, and any other value below 999 shows the alternate,
    * alternate default and manager rows. 999 or more shows only the manager row. For example, a
    * status of 5 gives three options and 1000 gives one.
    */
   public void showOptionsDialog() {
      if(this.optionsDialog == null) {
         View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.options_dialog, null);
         UiHelper.styleDialogTitle(dialogView.findViewById(R.id.dialogTitle));
         // The status is read once; later changes take effect only after this dialog is dismissed
         // and a new one is built.
         int count = this.controller.status.value;
         View option;
         if(count == 0) {
            option = UiHelper.findOption(dialogView, R.id.defaultOptionButton);
            option.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  SettingsPanel.this.controller.applyDefaultOption();
                  // The controller action runs first; dismiss then triggers the listener that
                  // clears optionsDialog.
                  SettingsPanel.this.optionsDialog.dismiss();
               }
            });
            // Option rows not made visible here keep the visibility given in the layout.
            dialogView.findViewById(R.id.defaultOptionRow).setVisibility(View.VISIBLE);
         } else {
            if(count < 999) {
               option = UiHelper.findOption(dialogView, R.id.alternateOptionButton);
               option.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     SettingsPanel.this.controller.applyAlternateOption();
                     SettingsPanel.this.optionsDialog.dismiss();
                  }
               });
               dialogView.findViewById(R.id.alternateOptionRow).setVisibility(View.VISIBLE);
               View defaultOption = UiHelper.findOption(dialogView, R.id.defaultOptionButtonAlt);
               defaultOption.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     SettingsPanel.this.controller.applyDefaultOption();
                     SettingsPanel.this.optionsDialog.dismiss();
                  }
               });
               dialogView.findViewById(R.id.defaultOptionRowAlt).setVisibility(View.VISIBLE);
            }

            // Negative values also reach here after the branch above, because they are nonzero and
            // below 999.
            option = UiHelper.findOption(dialogView, R.id.managerOptionButton);
            option.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  SettingsPanel.this.controller.openOptionsManager();
                  SettingsPanel.this.optionsDialog.dismiss();
               }
            });
            dialogView.findViewById(R.id.managerOptionRow).setVisibility(View.VISIBLE);
         }

         this.optionsDialog = (new AlertBuilder(this.activity)).setView(dialogView).create();
         // Clearing the field on dismiss lets the next menu click build a fresh dialog from the
         // current status.
         this.optionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
               SettingsPanel.this.optionsDialog = null;
            }
         });
         this.optionsDialog.show();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // The controller may be null, so every controller call here is guarded.
      if(this.controller != null) {
         // The sections are set up only outside compact mode in onViewCreated, so they are hidden
         // only in that case.
         if(!AppConfig.compactMode) {
            this.controller.hideTopSection();
            this.controller.hideBottomSection();
         }

         // The panel is detached before panelActive is cleared.
         this.controller.detachPanel();
         this.controller.panelActive = false;
      }

   }

   @Override
   public void onViewCreated(ViewGroup group) {
      super.onViewCreated(group);
      this.getPanelResources();
      UiHelper.styleDivider(this.findView(R.id.topDivider));
      UiHelper.styleDivider(this.findView(R.id.bottomDivider));
      this.prepareLayout();
      View container = this.findView(R.id.mainContainer);
      float margin = UiHelper.panelMargin;
      float inset = UiHelper.panelInset;
      UiHelper.applyMargins(container, null, margin, margin, inset, inset, true);
      DialogHandlers.setPadding(this.findView(R.id.infoPanelContainer), 0.0F, margin, 0.0F, margin);
      DialogHandlers.setPadding(this.findView(R.id.topSection), 0.0F, UiHelper.sectionSpacing, 0.0F, 0.0F);
      // buildPanel runs while topSection is still in the layout, because compact mode removes it
      // only afterwards.
      this.buildPanel();
      // Compact mode removes the top section from the root layout and skips both section setups.
      if(AppConfig.compactMode) {
         ((LinearLayout)this.findView(R.id.rootLayout)).removeView(this.findView(R.id.topSection));
      } else {
         this.setupTopSection(this.findView(R.id.topSection), this.topSectionSize);
         this.setupBottomSection(this.findView(R.id.bottomSection), this.bottomSectionSize);
      }

      // The panel is refreshed before the controller is marked active; onPause reverses the flag.
      this.refreshPanel();
      this.controller.panelActive = true;
   }
}
