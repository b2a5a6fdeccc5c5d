/*
 * Holds a slot's four layers, the index of the layer that plays, its level and its effects.
 */
package unnamed;

/**
 * A slot of four layers, mode being the layer that plays, and the effects of its sample.
 */
public class SampleSlot {
    public final SampleLayer[] layers = new SampleLayer[4];
    /**
     * Must be 0–3, since getDuration and SetController index layers with it.
     */
    public int mode;
    public int level = 100;
    public final EffectGroup effects = new EffectGroup(1, 3, 5, 9);

    public SampleSlot() {
        for (int i = 0; i < layers.length; i++)
            layers[i] = new SampleLayer();
    }
}
