package unnamed;

/**
 * One layer of a slot: the sample it holds and where that sample's file is.
 */
public class SampleLayer {
    public static class Meta {
        public String path;
    }

    public SampleData sample;
    public final Meta meta = new Meta();
}
