/*
 * ALL holds the three fixed sources, each only a name; the assign methods of ParamSettings take
 * one.
 */
package unnamed;

/**
 * What an assigned parameter follows.
 */
public class ParamSource {
    public static final ParamSource[] ALL = {new ParamSource("Velocity"), new ParamSource("Envelope"), new ParamSource("LFO")};

    public final String name;

    public ParamSource(String name) {
        this.name = name;
    }
}
