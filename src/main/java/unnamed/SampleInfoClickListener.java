/*
 * Asks the user to confirm clearing the sample in one bank slot on the engine's current layer. The
 * dialog title shows the sample's name, or an empty name when the layer holds no sample.
 * Confirming does the work in order: it clears the screen state, calls assignSlot for this slot
 * and layer, notifies the engine, and refreshes both sides.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

public class SampleInfoClickListener implements View.OnClickListener {
	
	public static class ClearSampleDialogClickListener implements DialogInterface.OnClickListener {
		
		public final SampleInfoClickListener parent;

		public ClearSampleDialogClickListener (SampleInfoClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick (DialogInterface dialog, int which) {
			parent.screen.clearState ();
			// currentLayer is read when the user confirms, not when the dialog opened, so a layer
			// change in between affects which layer is assigned.
			parent.screen.engine.getBanks ().banks[parent.bank].assignSlot (parent.slot, parent.screen.engine.currentLayer);
			parent.screen.engine.notifyChanged ();
			parent.screen.engine.refreshLeft ();
			parent.screen.engine.refreshRight ();
		}
	}
	
	public final SampleEditor screen;

	public final int bank;
	
	public final int slot;

	public final Resources resources;
	
	public SampleInfoClickListener (SampleEditor screen, int bank, int slot, Resources resources) {
		this.screen = screen;
		this.bank = bank;
		this.slot = slot;
		this.resources = resources;
	}

	@Override
	public void onClick (View v) {
		// bank, slot and currentLayer must be valid indices into these arrays, and the layer must
		// exist; only its sample may be null.
		SampleBank sampleBank = screen.engine.getBanks ().banks[bank];
		SampleSlot sampleSlot = sampleBank.slots[slot];
		SampleLayer layer = sampleSlot.layers[screen.engine.currentLayer];
		SampleData data = layer.sample;
		String name = (data != null) ? data.name : "";
		new AlertBuilder (screen.context)
			.setTitle (resources.getString (R.string.clearSampleTitle, name))
			.setIcon (ResourceIds.resIdFirst)
			.setMessage (resources.getString (R.string.clearSampleMessage))
			.setPositiveButton (resources.getString (R.string.confirm), 
				new ClearSampleDialogClickListener (this))
			.setNegativeButton (resources.getString (R.string.cancel),
				DialogHandlers.CANCEL)
			.show ();
	}

}
