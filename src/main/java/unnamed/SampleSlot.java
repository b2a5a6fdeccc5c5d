package unnamed;

/**
 * A slot of four layers; mode is the layer that plays.
 */
public class SampleSlot {
    public final SampleLayer[] layers = new SampleLayer[4];
    public int mode;
    public int level = 100;

    public SampleSlot() {
        for (int i = 0; i < layers.length; i++)
            layers[i] = new SampleLayer();
    }
}
